/*
 * Loads and shows an interstitial from the network named by JSON_URL.serverData.Interstitial, and
 * reports the end of the ad through a single OnInterListener. loadInter registers a per-network
 * callback and starts loading; showInterstitial later shows the ready ad. The caller hears
 * onInterDismissed when the ad closes, when no ad is ready at show time, or when the network is
 * unrecognised. setOnInterListener must be called before either method, because every path calls
 * the listener without a null check.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;

import com.melnebex.mod_guide5.JSON_URL;

public class AdsFull {
    private final Activity activity;
    private final Iron iron;
    private final Max max;
    public final Unity unity;
    private OnInterListener mOnInterListener;

    public AdsFull(Activity activity) {
        this.activity=activity;
        iron = new Iron();
        max = new Max();
        unity=new Unity();
    }

    //-------Load----
    public void loadIronSourceInter(){
        // Only the close callback matters here and completion and failure are ignored. A failed
        // load is handled at show time, when showInterstitial returns false.
        iron.setOnAdListener(new Iron.OnAdListener() {
            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdFailed() {

            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });
        iron.loadInterstitial(activity);
    }
    public void loadApplovinInter(){
        max.setOnAdListener(new Max.OnAdListener() {
            @Override
            public void onAdComplete() {
            }

            @Override
            public void onAdFailed() {
            }

            @Override
            public void onAdClosed() {
                mOnInterListener.onInterDismissed();
            }
        });
        // The max flag picks between max.loadInterstitial and max.loadZonelessInterstitial.
        // showApplovinInter reads the same flag, so it must not change between load and show.
        if (JSON_URL.serverData.max) max.loadInterstitial(activity);
        else max.loadZonelessInterstitial(activity);
    }
    public void loadUnityInter() {
        unity.setOnAdListener(new Unity.OnAdListener() {
            @Override
            public void onAdCompleted() {
            }
            @Override
            public void onAdFailed() {
            }
            @Override
            public void onAdClose() {
                mOnInterListener.onInterDismissed();
            }
        });
        unity.loadInterstitial();
    }


    //-------show----
    public void showIronSourceInter(){
        // When no ad is ready, no close callback will arrive, so the dismissal is reported here to
        // let the caller continue.
        if (!iron.showInterstitial()){
            mOnInterListener.onInterDismissed();
        }

    }
    public void showApplovinInter(){
        if (JSON_URL.serverData.max){
            if (!max.showInterstitial()) {
                mOnInterListener.onInterDismissed();
            }
        }else{
            if (!max.showZonelessInterstitial()) {
                mOnInterListener.onInterDismissed();
            }
        }

    }
    public void showUnityInter(){
        if (!unity.showInterstitial(activity)){
            mOnInterListener.onInterDismissed();
        }

    }


    //-------listener----
    public void setOnInterListener(OnInterListener mOnInterListener){
        this.mOnInterListener = mOnInterListener;
    }
    public interface OnInterListener{
        public void onInterDismissed();
    }

    public void loadInter() {
        // A null Interstitial makes this switch throw NullPointerException. An unknown value loads
        // nothing, and showInterstitial then falls through to its default.
        switch (JSON_URL.serverData.Interstitial){
            case JSON_URL.ironSource:loadIronSourceInter();
                break;
            case JSON_URL.unity:loadUnityInter();
                break;
            case JSON_URL.applovin:loadApplovinInter();
                break;
        }
    }

    public void showInterstitial() {
        switch (JSON_URL.serverData.Interstitial){
            case JSON_URL.ironSource: showIronSourceInter();
                break;
            case JSON_URL.unity:showUnityInter();
                break;
            case JSON_URL.applovin:showApplovinInter();
                break;
            // An unknown network is dismissed at once so the caller's flow is not left waiting.
            default:mOnInterListener.onInterDismissed();
        }

    }
}
