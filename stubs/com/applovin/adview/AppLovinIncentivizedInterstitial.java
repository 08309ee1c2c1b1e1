// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Collections;

public class AppLovinIncentivizedInterstitial {
    private AppLovinAd ad;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ad = new AppLovinAd() { };
            if (listener != null) listener.adReceived(ad);
        });
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    /** Shows the preloaded ad once and verifies its reward; without one nothing is shown. */
    public void show(Activity activity, AppLovinAdRewardListener listener) {
        AppLovinAd shown = ad;
        if (shown == null) return;
        ad = null;
        // No video plays here: the reward is verified at once, with an empty response.
        new Handler(Looper.getMainLooper()).post(() -> listener.userRewardVerified(shown, Collections.emptyMap()));
    }
}
