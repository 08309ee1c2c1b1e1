// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog() {
            private AppLovinAdDisplayListener listener;

            @Override
            public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
                this.listener = listener;
            }

            @Override
            public void showAndRender(AppLovinAd ad) {
                // No ad has arrived yet: nothing is shown.
                if (ad == null) return;
                // Nothing is drawn here: displayed and hidden come together in one post.
                new Handler(Looper.getMainLooper()).post(() -> {
                    listener.adDisplayed(ad);
                    listener.adHidden(ad);
                });
            }
        };
    }
}
