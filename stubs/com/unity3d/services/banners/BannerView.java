// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner: a plain view. */
public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    /**
     * Empty here; the SDK fetches an ad.
     */
    public void load() {
    }
}
