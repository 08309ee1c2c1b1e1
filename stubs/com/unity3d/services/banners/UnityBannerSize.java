// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.unity3d.services.banners;

public class UnityBannerSize {
    /**
     * Sizes are ignored here.
     */
    public UnityBannerSize(int width, int height) {
    }
}
