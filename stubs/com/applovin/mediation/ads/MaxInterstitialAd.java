// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new MaxAd() { };
            listener.onAdLoaded(ad);
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    /** Shows a ready ad once (displayed, then hidden); an ad that is not ready is not shown. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        // Nothing is drawn here: displayed and hidden come in one post.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
