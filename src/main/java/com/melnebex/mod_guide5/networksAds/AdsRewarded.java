/*
 * Loads and shows a rewarded ad from the network named by JSON_URL.serverData.Rewarded, and relays
 * the outcome to one RewardedListener. loadRewarded starts loading and sets rewardedState to 1. At
 * show time the per-network callback is installed: a granted reward sets rewardedState to 0 and
 * calls onRewardedCompleted, a failure sets it to 2 and calls onRewardedFailed, and closing calls
 * onAdClosed. setRewardedListener must be called before showing, because every path calls the
 * listener without a null check.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.content.Context;

import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.appTools.WifiChecker;

public class AdsRewarded{
    /**
     * Public progress marker, which starts at 0 before any load. It becomes 1 after loadRewarded,
     * 0 once a reward is granted and 2 after a show failure; no other value is assigned here.
     */
    public int rewardedState;
    private final Context context;
    private final Activity activity;
    private final Iron iron;
    private final Max max;
    public final Unity unity;
    private RewardedListener mRewardedListener;

    public AdsRewarded(Context context,Activity activity) {
        this.context=context;
        this.activity=activity;
        iron = new Iron();
        max =new Max();
        unity=new Unity();
    }
    //-------Load----
    public void loadIronSourceRewarded(){
        iron.loadRewarded(activity);
    }
    public void loadApplovinRewarded(){
        if (JSON_URL.serverData.max) max.loadRewarded(activity);
        else  max.loadZonelessRewarded(activity);

    }
    public void loadUnityRewarded() {
        unity.loadRewarded();
    }

    //-------show----
    public void showIronSourceRewarded(){
        // A false result means no ad was ready, so onRewardedFailed is called at once without
        // changing rewardedState.
        if (!iron.showRewarded()) mRewardedListener.onRewardedFailed();
        iron.setOnAdListener(new Iron.OnAdListener() {
            @Override
            public void onAdCompleted() {
                rewardedState=0;
                mRewardedListener.onRewardedCompleted();

            }
            @Override
            public void onAdFailed() {
                rewardedState=2;
                mRewardedListener.onRewardedFailed();
            }
            @Override
            public void onAdClosed() {
                // The ad is reloaded right after closing so the next show has one ready.
                loadIronSourceRewarded();
                mRewardedListener.onAdClosed();

            }
        });
    }
    public void showApplovinRewarded(){
        if (JSON_URL.serverData.max){
            if (!max.showRewarded()) {
                mRewardedListener.onRewardedFailed();
            }
        }else{
            if (!max.showZonelessRewarded(activity)) mRewardedListener.onRewardedFailed();
        }
        max.setOnAdListener(new Max.OnAdListener() {
            @Override
            public void onAdComplete() {
                rewardedState=0;
                mRewardedListener.onRewardedCompleted();
            }
            @Override
            public void onAdFailed() {
                rewardedState=2;
                mRewardedListener.onRewardedFailed();
            }
            @Override
            public void onAdClosed() {
                // The reload reads the same max flag as the show, so the next show finds an ad of
                // the matching kind.
                loadApplovinRewarded();
                mRewardedListener.onAdClosed();
            }
        });

    }
    public void showUnityRewarded(){
        if (!unity.showRewarded(activity)) mRewardedListener.onRewardedFailed();
        unity.setOnAdListener(new Unity.OnAdListener() {
            @Override
            public void onAdCompleted() {
                rewardedState=0;
                mRewardedListener.onRewardedCompleted();

            }
            @Override
            public void onAdFailed() {
                rewardedState=2;
                mRewardedListener.onRewardedFailed();

            }

            // Unlike the other two networks, closing does not start a reload here, so the next
            // load has to come from loadRewarded.
            @Override
            public void onAdClose() {
                mRewardedListener.onAdClosed();
            }
        });
    }

    //-------listener----
    public void setRewardedListener(RewardedListener mRewardedListener){
        this.mRewardedListener = mRewardedListener;
    }
    public interface RewardedListener{
        public void onRewardedCompleted();
        public void onAdClosed();
        public void onRewardedFailed();
    }

    //-------load----
    public void loadRewarded() {
        rewardedState=1;
        switch (JSON_URL.serverData.Rewarded){
            case JSON_URL.ironSource: loadIronSourceRewarded();
                break;
            case JSON_URL.unity: loadUnityRewarded();
                break;
            case JSON_URL.applovin: loadApplovinRewarded();
                break;
        }
    }
    public void showRewarded() {
        // Without a network connection no ad is attempted: only the no-internet dialog is shown,
        // and the listener is not called.
        WifiChecker wifiChecker=new WifiChecker(context);
        if (wifiChecker.isNetworkAvailable())
            switch (JSON_URL.serverData.Rewarded){
                case JSON_URL.ironSource: showIronSourceRewarded();
                    break;
                case JSON_URL.unity: showUnityRewarded();
                    break;
                case JSON_URL.applovin: showApplovinRewarded();
                    break;
                // Any value that matches none of the three constants reports failure at once. A
                // null Rewarded throws from the switch instead.
                default: mRewardedListener.onRewardedFailed();
            }
        else wifiChecker.showNoInternetDialog();
    }


}
