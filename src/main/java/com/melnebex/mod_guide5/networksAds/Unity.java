/*
 * Wraps Unity Ads for interstitial, rewarded and banner placements whose ids come from
 * JSON_URL.serverData. Load methods only start a fetch and ignore its outcome; each show method
 * checks UnityAds.isReady for its placement and returns false when nothing is ready, otherwise it
 * shows the ad and reports through the OnAdListener given to setOnAdListener, which must be set
 * before a show.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class Unity {
    private OnAdListener mOnAdListener;

    public boolean showInterstitial(Activity act) {
        // isReady turns true only after an earlier loadInterstitial has finished fetching this
        // placement.
        if(UnityAds.isReady(JSON_URL.serverData.unity_interstitial_id)){
                UnityAds.show(act, JSON_URL.serverData.unity_interstitial_id, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // A show failure is reported as onAdClose, so the caller moves on as if
                        // the ad had been dismissed.
                        mOnAdListener.onAdClose();
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {

                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Every completion state, skipped or finished, ends in onAdClose.
                        mOnAdListener.onAdClose();
                    }
                });
                return true;
        }else{
            return false;
        }

    }

    public void loadInterstitial() {
        // Load results are neither stored nor retried; readiness is checked later only through
        // isReady.
        UnityAds.load(JSON_URL.serverData.unity_interstitial_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }

    public void loadRewarded() {
        UnityAds.load(JSON_URL.serverData.unity_rewarded_id, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {

            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.d("tagg","failed to load");
            }
        });
    }

    public boolean showRewarded(Activity act) {
      if(UnityAds.isReady(JSON_URL.serverData.unity_rewarded_id)){
          UnityAds.show(act, JSON_URL.serverData.unity_rewarded_id, new IUnityAdsShowListener() {
              @Override
              public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                  Log.d("tagg","failed to show");
                  // Unlike the interstitial, a failed rewarded show reports onAdFailed, so the
                  // caller can tell it from a closed ad.
                  mOnAdListener.onAdFailed();
              }

              @Override
              public void onUnityAdsShowStart(String placementId) {

              }

              @Override
              public void onUnityAdsShowClick(String placementId) {

              }

              @Override
              public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                  Log.d("tagg","onUnityAdsShowComplete");
                  // Only a video watched to the end rewards; a skipped one just closes.
                  if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) mOnAdListener.onAdCompleted();
                  else mOnAdListener.onAdClose();
              }
          });
          return true;
      }else{
          return false;
      }

    }

    public void setOnAdListener(OnAdListener listener) {
        mOnAdListener = listener;
    }

    public void loadUnityBanner(Activity act) {
        RelativeLayout layoutBanner=act.findViewById(R.id.bannerAd);
        // Uses a fixed 320 by 50 size on every device, and each call adds another BannerView to
        // bannerAd without clearing it.
        BannerView bannerView = new BannerView(act, JSON_URL.serverData.unity_banner_id, new UnityBannerSize(320, 50));
        act.findViewById(R.id.bannerContainer).setVisibility(View.VISIBLE);
        layoutBanner.addView(bannerView);
        bannerView.load();
    }

    /**
     * onAdClose covers a closed or failed interstitial and a skipped rewarded video, onAdFailed a
     * failed rewarded show, and onAdCompleted a rewarded video watched to the end; the names
     * differ from those in Max.OnAdListener.
     */
    public interface OnAdListener {
        void onAdClose();

        void onAdFailed();

        void onAdCompleted();
    }
}
