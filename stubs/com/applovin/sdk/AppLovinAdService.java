// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/** The zone-less ad service: every load delivers a new ad to adReceived. */
public class AppLovinAdService {
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        // Every load succeeds here, so failedToReceiveAd is never called.
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd() { }));
    }
}
