// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

/** One instance per ad unit id, as getInstance gives. */
public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private MaxRewardedAdListener listener;
    private MaxAd ad;

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, id -> new MaxRewardedAd());
    }

    public void setListener(MaxRewardedAdListener listener) {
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

    /** Shows a ready ad once: displayed, started, completed, rewarded, hidden. */
    public void showAd() {
        MaxAd shown = ad;
        if (shown == null) return;
        ad = null;
        // No video plays here: the user is always rewarded, with all five callbacks in one post.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(shown);
            listener.onRewardedVideoStarted(shown);
            listener.onRewardedVideoCompleted(shown);
            listener.onUserRewarded(shown, new MaxReward() { });
            listener.onAdHidden(shown);
        });
    }
}
