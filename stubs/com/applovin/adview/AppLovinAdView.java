// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdSize;

/** A zone-less banner: a plain view. */
public class AppLovinAdView extends FrameLayout {
    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    /**
     * Loads nothing in this stub, unlike the AppLovin SDK, which requests a banner here.
     */
    public void loadNextAd() {
    }
}
