/*
 * Wraps AppLovin ads for an Activity: zone-less interstitial and incentivized ads from the base
 * SDK, MAX interstitial, rewarded and native ads keyed by ids in JSON_URL.serverData, and a banner
 * whose kind serverData.max picks. Each full-screen format pairs a load method, which starts an
 * asynchronous fetch, with a show method that returns false when nothing is ready so the caller
 * can fall back. Close, failure and reward events all go to the one OnAdListener given to
 * setOnAdListener, which must be set before any ad is shown because the callbacks call it without
 * a null check. The zone-less ad objects are static and so shared by every instance, while the MAX
 * objects belong to one instance.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;

import java.util.Map;

public class Max {
    /**
     * Static and written from the load callback, so it holds the last interstitial received by any
     * instance; a failed load leaves it unchanged.
     */
    public static AppLovinAd zonelessInterstitialAd;
    private static AppLovinInterstitialAdDialog applovinFull;
    public static AppLovinIncentivizedInterstitial applovinFullReward;
    private MaxInterstitialAd maxInterstitialAd;
    private MaxRewardedAd maxRewardedAd;
    private OnAdListener mOnAdListener;
    private MaxAd nativeAdApplovin;


    /**
     * Shows the zone-less interstitial cached by loadZonelessInterstitial and returns true once a
     * dialog exists and an ad has arrived in zonelessInterstitialAd. The listener set here replaces
     * the one installed in loadZonelessInterstitial.
     */
    public boolean showZonelessInterstitial() {
        if (applovinFull != null && zonelessInterstitialAd != null) {
            AppLovinAdDisplayListener listener = new AppLovinAdDisplayListener() {
                @Override
                public void adDisplayed(AppLovinAd appLovinAd) {

                }

                @Override
                public void adHidden(AppLovinAd appLovinAd) {

                    mOnAdListener.onAdClosed();

                }
            };
            applovinFull.setAdDisplayListener(listener);
            // zonelessInterstitialAd is not cleared here, so later calls keep passing the check
            // with the same ad object until adReceived replaces it.
            applovinFull.showAndRender(zonelessInterstitialAd);
            return true;
        } else {
            return false;
        }


    }

    /**
     * Starts an asynchronous interstitial load and builds the display dialog at once, so
     * showZonelessInterstitial can find applovinFull non-null before adReceived has run.
     */
    public void loadZonelessInterstitial(Activity act) {

        // loadNextAd returns at once and the ad arrives later in adReceived, on success only, so
        // the dialog built below exists before any ad does.
        AppLovinSdk.getInstance(act).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                zonelessInterstitialAd = ad;
                // A zone-less interstitial ad was loaded, cache it for showZonelessInterstitial().
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                // Look at AppLovinErrorCodes.java for list of error codes
            }
        });

        //applovin Full Dialog
        applovinFull = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(act), act);
        // This listener is in force only until showZonelessInterstitial installs its own; both
        // report onAdClosed when the ad is hidden.
        applovinFull.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {

                mOnAdListener.onAdClosed();
            }
        });


    }


    public boolean showInterstitial() {
        // maxInterstitialAd is assigned only in loadInterstitial, so that method must run on this
        // instance first; isReady stays false until the asynchronous load completes.
        if (maxInterstitialAd.isReady()) {
            maxInterstitialAd.showAd();
            return true;

        } else {

            return false;
        }


    }

    public void loadInterstitial(Activity act) {
        maxInterstitialAd = new MaxInterstitialAd(JSON_URL.serverData.applovin_interstitial_id, act);
        maxInterstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {


            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {

                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {


            }

            // Load failures are not retried here, so showInterstitial keeps returning false until
            // loadInterstitial is called again.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {


            }

            // A failed display reports onAdClosed, the same as a dismissal, so the caller
            // continues its flow either way.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                mOnAdListener.onAdClosed();

            }

        });


        maxInterstitialAd.loadAd();
    }

    /**
     * Returns true once loadZonelessRewarded has created the ad object and its preload has finished.
     */
    public boolean showZonelessRewarded(Activity act) {
        if (applovinFullReward!=null && applovinFullReward.isAdReadyToDisplay()) {
            // Only this reward listener is passed to show, so the caller hears of a verified
            // reward but gets no event when the ad closes or the reward is rejected, over quota or
            // fails validation.
            applovinFullReward.show(act, new AppLovinAdRewardListener() {
                @Override
                public void userRewardVerified(AppLovinAd appLovinAd, Map<String, String> map) {
                    mOnAdListener.onAdComplete();
                }

                @Override
                public void userOverQuota(AppLovinAd appLovinAd, Map<String, String> map) {

                }

                @Override
                public void userRewardRejected(AppLovinAd appLovinAd, Map<String, String> map) {

                }

                @Override
                public void validationRequestFailed(AppLovinAd appLovinAd, int i) {

                }
            });
            return true;
        }else{
            return false;
        }


    }

    /**
     * Creates a new incentivized interstitial on every call, replacing the static instance used by
     * showZonelessRewarded.
     */
    public void loadZonelessRewarded(Activity act) {
        applovinFullReward = AppLovinIncentivizedInterstitial.create(act);
        applovinFullReward.preload(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int i) {
                // Retries the preload once with no listener, so a second failure is neither
                // reported nor retried.
                applovinFullReward.preload(null);
            }
        });
    }

    public boolean showRewarded() {
        // As with showInterstitial, loadRewarded must have run first because maxRewardedAd is
        // assigned only there.
        if (maxRewardedAd.isReady()) {
            maxRewardedAd.showAd();
            return true;
        } else {
            return false;
        }
    }

    public void loadRewarded(Activity act) {
        // getInstance hands back the SDK's object for this ad unit id, so setListener below
        // replaces whatever listener that object had.
        maxRewardedAd = MaxRewardedAd.getInstance(JSON_URL.serverData.applovin_rewarded_id, act);
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {


            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {

                mOnAdListener.onAdClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {


            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {


            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                // Unlike the interstitial, a failed display reports onAdFailed rather than
                // onAdClosed, letting the caller tell a failed rewarded ad from a closed one.
                mOnAdListener.onAdFailed();

            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            // onAdHidden above still reports onAdClosed when the ad is dismissed, so a fully
            // watched ad can produce both events.
            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // 	A user should be rewarded for watching this ad
                mOnAdListener.onAdComplete();
            }
        });
        maxRewardedAd.loadAd();
    }


    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    public void loadApplovinBanner(Activity act) {
        RelativeLayout layoutBanner = act.findViewById(R.id.bannerAd);
        // A true serverData.max uses a MAX banner for applovin_banner_id; otherwise a base-SDK
        // AppLovinAdView is used, which takes no ad unit id.
        if (JSON_URL.serverData.max) {
            final MaxAdView adView = new MaxAdView(JSON_URL.serverData.applovin_banner_id, act);

            // Stretch to the width of the parent
            int widthPx = ViewGroup.LayoutParams.MATCH_PARENT;

            int heightPx = act.getResources().getDimensionPixelSize(R.dimen.banner_height);

            adView.setLayoutParams(new FrameLayout.LayoutParams(widthPx, heightPx));

            // The container is shown before the ad loads, so its space is taken even if no banner
            // arrives.
            act.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
            // bannerAd is not cleared first, so each call adds another banner view to it.
            layoutBanner.addView(adView);
            adView.loadAd();
        } else {
            // LEADER on tablets and BANNER elsewhere, as AppLovinSdkUtils.isTablet decides.
            AppLovinAdSize size = (AppLovinSdkUtils.isTablet(act)) ? AppLovinAdSize.LEADER : AppLovinAdSize.BANNER;
            AppLovinAdView adView = new AppLovinAdView(size, act);
            act.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);

            layoutBanner.addView(adView);
            adView.loadNextAd();
        }
    }

    public void loadApplovinNative(Activity activity) {

        FrameLayout nativeAdLayout = activity.findViewById(R.id.applovin_native_layout);
        // Binds the R.layout.max_native views by id so the SDK can fill title, body, advertiser,
        // icon, media and call-to-action into one reusable MaxNativeAdView.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        final MaxNativeAdView nativeAdView = new MaxNativeAdView(binder, activity);


        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(JSON_URL.serverData.applovin_native_id, activity);


        nativeAdLoader.loadAd(nativeAdView);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {

            @Override
            public void onNativeAdLoaded(final MaxNativeAdView view, final MaxAd ad) {
                super.onNativeAdLoaded(view, ad);

                // Destroys the previously held ad before keeping the new one, so this instance
                // retains at most one native ad at a time.
                if (nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdApplovin);
                }

                nativeAdApplovin = ad;

                // Clears the layout so the bound view is its only child, then shows it and hides
                // the native_ad_temp placeholder.
                nativeAdLayout.removeAllViews();
                nativeAdLayout.addView(nativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);

            }

            // On failure nothing changes, so the placeholder and any earlier ad stay on screen.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
            }

            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                // Optional click callback
            }
        });

    }

    /**
     * onAdClosed fires when an interstitial or MAX rewarded ad is hidden or a MAX interstitial
     * fails to display, onAdFailed when a MAX rewarded ad fails to display, and onAdComplete when
     * either rewarded kind grants its reward.
     */
    public interface OnAdListener {
        void onAdClosed();

        void onAdFailed();

        void onAdComplete();
    }
}
