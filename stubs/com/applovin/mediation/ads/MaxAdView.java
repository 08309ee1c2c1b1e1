// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/** A MAX banner: a plain view. */
public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /**
     * Loads nothing in this stub, unlike the MAX SDK, which requests a banner.
     */
    public void loadAd() {
    }
}
