// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    private static AppLovinSdk instance;
    private final AppLovinAdService adService = new AppLovinAdService();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Always succeeds here, with an empty configuration.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }

    public void setMediationProvider(String provider) {
        // The stand-in serves every ad itself, whatever the provider.
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
