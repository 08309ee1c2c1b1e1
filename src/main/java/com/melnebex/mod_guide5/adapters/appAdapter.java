/*
 * Feeds a RecyclerView from the shared JSON_URL.serverData.guides list, which must be set before
 * the adapter is attached because the count, view types and binding all read it. getItemViewType
 * picks one of three row kinds per item, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder back to that kind to fill it. Plain and locked rows show a
 * title and a Glide-loaded image and pass taps to the optional ItemClickListener. Ad rows load an
 * AppLovin native ad only when the server's Native setting names that network; otherwise they hide
 * their placeholder.
 */
package com.melnebex.mod_guide5.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.melnebex.mod_guide5.row.Item;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class appAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final LayoutInflater inflater;
    private ItemClickListener clickListener;
    /**
     * Glide loads use the context, while the AppLovin ad view and loader are built against the
     * activity.
     */
    private final Context context;
    private final Activity activity;

    public appAdapter(Context context, Activity activity) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;

    }


    /**
     * Native takes precedence over locked, so an item flagged as both gets type 3; otherwise
     * locked gives 2 and anything else gives 1. For example, a guide with isNative false and
     * isLocked true yields 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (JSON_URL.serverData.guides.get(position).isNative())
            return 3;
        else if (JSON_URL.serverData.guides.get(position).isLocked())
            return 2;
        else {
            return 1;
        }

    }

    /**
     * Type 3 inflates row_ad and type 2 inflates row_vip; every other value, including 1, falls
     * through to row_main with a plain ItemViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 3) {
            View view = inflater.inflate(R.layout.row_ad, parent, false);
            return new NativeAdViewHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.row_vip, parent, false);
            return new LockedItemViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.row_main, parent, false);
            return new ItemViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item is looked up again here, and each branch's cast relies on the holder having
        // been created for the view type of this same position.
        Item item = JSON_URL.serverData.guides.get(position);

        if (!item.isNative() && !item.isLocked()) {
            final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.itemTitle.setText(item.getTitle());


            // thumbnail(0.25f) first shows a copy at a quarter of the requested size while the
            // full image loads.
            Glide.with(context).load(item.getImage())
                    .thumbnail(0.25f).addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false leaves failure handling to Glide; the loading
                            // animation is not hidden on this path, so it stays visible when the
                            // image fails.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The loading animation is hidden once a drawable is ready, and
                            // returning false lets Glide still place that drawable into itemImage.
                            itemViewHolder.animationView.setVisibility(View.GONE);
                            return false;
                        }
                    }).into(itemViewHolder.itemImage);

        } else if (item.isLocked()) {
            final LockedItemViewHolder lockedHolder = (LockedItemViewHolder) holder;
            lockedHolder.itemTitle.setText(item.getTitle());

            // Locked rows have no loading animation, so no listener is attached.
            Glide.with(context).load(item.getImage()).thumbnail(0.25f).into(lockedHolder.itemImage);

        } else {

            final NativeAdViewHolder nativeHolder = (NativeAdViewHolder) holder;
            // Native is compared with the applovin constant; any other value hides the row's
            // placeholder and leaves the ad row without an ad.
            if (JSON_URL.serverData.Native.equals(JSON_URL.applovin))
                loadApplovinNative(nativeHolder);
            else
                nativeHolder.nativeTempView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Ad rows are counted too, since they are entries of the same guides list.
        return JSON_URL.serverData.guides.size();
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        // Null is allowed; both clickable holders check for it and then ignore taps.
        this.clickListener = itemClickListener;
    }

    // implemented by the caller to respond to click events
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class NativeAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * nativeTempView is the placeholder shown until an ad loads, and adBackground and
         * nativeAdLayout are made visible when it does.
         */
        RelativeLayout nativeTempView, adBackground;
        FrameLayout nativeAdLayout;
        /**
         * The loader and the last shown ad live on the holder so that a later bind or load can
         * destroy them.
         */
        MaxNativeAdLoader nativeAdLoader;
        MaxAd nativeAdApplovin;

        NativeAdViewHolder(View itemView) {
            super(itemView);

            nativeTempView = itemView.findViewById(R.id.native_ad_temp);
            adBackground = itemView.findViewById(R.id.adBackground);
            nativeAdLayout = itemView.findViewById(R.id.applovin_native_layout);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView itemImage;
        TextView itemTitle;
        LottieAnimationView animationView;


        ItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);
            animationView = itemView.findViewById(R.id.animationView);

            // The whole row is clickable, with the holder itself acting as the listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time from getAdapterPosition rather than captured at
            // bind time, so it follows later changes to the list.
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public class LockedItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView itemImage;
        TextView itemTitle;

        LockedItemViewHolder(View itemView) {
            super(itemView);
            itemImage = itemView.findViewById(R.id.mainImage);
            itemTitle = itemView.findViewById(R.id.mainText);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) clickListener.onItemClick(view, getAdapterPosition());
        }
    }

    /**
     * Each bind creates a new loader and view, so a recycled ad row requests a fresh ad every time
     * it is bound; the row's earlier loader is destroyed.
     */
    private void loadApplovinNative(NativeAdViewHolder nativeAdViewHolder) {
        FrameLayout nativeAdLayout = nativeAdViewHolder.nativeAdLayout;
        // The binder maps views in the max_native layout to the ad's title, body, advertiser,
        // icon, media and call-to-action slots.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.max_native)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        MaxNativeAdView maxNativeAdView = new MaxNativeAdView(binder, activity);
        if (nativeAdViewHolder.nativeAdLoader != null) nativeAdViewHolder.nativeAdLoader.destroy();
        // The ad unit id comes from serverData.applovin_native_id, and the new loader is stored on
        // the holder so the next bind can destroy it.
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(JSON_URL.serverData.applovin_native_id, activity);
        nativeAdViewHolder.nativeAdLoader = nativeAdLoader;
        // The freshly built maxNativeAdView is handed to the request, and it is the view added to
        // the frame once the ad arrives.
        nativeAdLoader.loadAd(maxNativeAdView);


        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {

            }

            @Override
            public void onNativeAdLoaded(MaxNativeAdView loadedView, MaxAd ad) {
                super.onNativeAdLoaded(loadedView, ad);

                // Each row tracks its own ad; the one it showed before is destroyed.
                if (nativeAdViewHolder.nativeAdApplovin != null) {
                    nativeAdLoader.destroy(nativeAdViewHolder.nativeAdApplovin);
                }

                // save ad to release in time
                nativeAdViewHolder.nativeAdApplovin = ad;

                // add new ad view and hide the placeholder
                nativeAdLayout.removeAllViews();
                // Clearing first keeps exactly one ad view in the frame, even when a recycled row
                // already held one.
                nativeAdLayout.addView(maxNativeAdView);
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdViewHolder.adBackground.setVisibility(View.VISIBLE);
                nativeAdViewHolder.nativeTempView.setVisibility(View.GONE);

            }

            // A failed load changes no views, so the row keeps whatever it showed before.
            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {

            }
        });
    }
}
