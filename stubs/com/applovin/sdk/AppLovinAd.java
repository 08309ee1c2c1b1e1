// Stand-in for the AppLovin SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.applovin.sdk;

public interface AppLovinAd {
}
