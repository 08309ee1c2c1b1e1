/*
 * Wraps the static IronSource SDK for interstitial, rewarded video and banner ads, using the app
 * key and placement IDs from JSON_URL.serverData. Each load method initialises the SDK for its ad
 * unit and installs an SDK listener that forwards selected events to this object's OnAdListener.
 * The interstitial and banner loads also request an ad explicitly. The show methods return whether
 * an ad was ready. setOnAdListener must be called before any forwarded event arrives, since the
 * listener is called without a null check.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class Iron{
    private OnAdListener mOnAdListener;
    private IronSourceBannerLayout ironSourceBannerLayout;

    //-------Show----
    public boolean showInterstitial() {
        // Returning false lets the caller handle the no-ad case itself, since nothing is shown and
        // so no show callback follows.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(JSON_URL.serverData.ironsource_interstitial_id);
            return true;
        }return false;
    }
    public boolean showRewarded(){
        if (IronSource.isRewardedVideoAvailable()) {	//check if it contains an ad to be shown
            IronSource.showRewardedVideo(JSON_URL.serverData.ironsource_rewarded_id);      //play the ad
            return true;
        }return false;

    }

    //-------Load----
    public void loadInterstitial(Activity activity) {
        // init is called on every load with only this unit type. The listener is set before
        // loadInterstitial so that load and show events reach it.
        IronSource.init(activity, JSON_URL.serverData.ironsource_app_key, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {

            }
            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {

            }
            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {
               mOnAdListener.onAdClosed();

            }
            @Override
            public void onInterstitialAdShowSucceeded() {

            }
            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                // A failed show is forwarded as a close, so callers waiting for dismissal still
                // get one.
                mOnAdListener.onAdClosed();

            }
            @Override
            public void onInterstitialAdClicked() { }
        });
        IronSource.loadInterstitial();
    }

    public void loadRewarded(Activity activity) {
        // Unlike loadInterstitial, no explicit load call follows here; only init and the listener
        // are set up.
        IronSource.init(activity, JSON_URL.serverData.ironsource_app_key, IronSource.AD_UNIT.REWARDED_VIDEO);
        IronSource.setRewardedVideoListener(new RewardedVideoListener() {

            @Override
            public void onRewardedVideoAdOpened() {

            }
            @Override
            public void onRewardedVideoAdClosed() {
                mOnAdListener.onAdClosed();
            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

            }
            @Override
            public void onRewardedVideoAdStarted() {

            }
            @Override
            public void onRewardedVideoAdEnded() {

            }
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {
                // Only this reward event maps to onAdCompleted; closing maps separately to
                // onAdClosed.
                mOnAdListener.onAdCompleted();
            }
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
                mOnAdListener.onAdFailed();
            }
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }
        });

    }

    //-------Listener----
    public void setOnAdListener(OnAdListener mOnAdListener){
        this.mOnAdListener = mOnAdListener;
    }
    public interface OnAdListener{
        public void onAdCompleted();
        public void onAdFailed();
        public void onAdClosed();
    }


    //Banner
    public void loadIronSourceBanner(Activity activity) {
        // The activity layout needs views with the ids bannerAd and bannerContainer. The container
        // is made visible before the banner view is added and loaded into it.
        RelativeLayout bannerAd=activity.findViewById(R.id.bannerAd);
        IronSource.init(activity, JSON_URL.serverData.ironsource_app_key, IronSource.AD_UNIT.BANNER);
        // The created layout is kept in a field so that destroyIronSource can later release it.
        ironSourceBannerLayout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        activity.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        bannerAd.addView(ironSourceBannerLayout);
        IronSource.loadBanner(ironSourceBannerLayout, JSON_URL.serverData.ironsource_banner_id);
    }
    public void destroyIronSource(){
        // Only the banner from the most recent loadIronSourceBanner call on this instance is
        // destroyed.
        IronSource.destroyBanner(ironSourceBannerLayout);
    }
}
