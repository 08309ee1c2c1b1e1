// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;

public class MaxNativeAdLoader {
    private MaxNativeAdListener listener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    /** Delivers a new ad with the view it was loaded into, unless the loader is destroyed first. */
    public void loadAd(MaxNativeAdView view) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Every load succeeds here, so onNativeAdLoadFailed is never called.
            if (!destroyed) listener.onNativeAdLoaded(view, new LoadedAd(view));
        });
    }

    /** A destroyed ad leaves its view empty. */
    public void destroy(MaxAd ad) {
        ((LoadedAd) ad).view.removeAllViews();
    }

    public void destroy() {
        destroyed = true;
    }

    private static class LoadedAd implements MaxAd {
        final MaxNativeAdView view;

        LoadedAd(MaxNativeAdView view) {
            this.view = view;
        }
    }
}
