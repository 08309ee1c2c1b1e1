/*
 * Shows one guide, picked by the "position" extra from the shared JSON_URL.serverData.guides list:
 * its title, two HTML text blocks and an image that Glide loads while a Lottie animation plays.
 * Banner and native ads are started whether or not extras arrived. On back, the "result" extra it
 * received is handed back unchanged with RESULT_OK, the ironSource banner is torn down when that
 * network is active, and the screen finishes.
 */
package com.melnebex.mod_guide5.screens;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.melnebex.mod_guide5.networksAds.AdsBanner;
import com.melnebex.mod_guide5.networksAds.AdsNative;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageAndText extends AppCompatActivity {

    private AdsBanner adsBanner;
    /**
     * Copied from the "result" extra only so onBackPressed can return it unchanged; it stays 0
     * when the intent carries no extras.
     */
    private int result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_image);
        TextView titleTextView=findViewById(R.id.title);
        ImageView imageView=findViewById(R.id.image);
        TextView textView=findViewById(R.id.text);
        TextView textViewTwo=findViewById(R.id.textTwo);
        Bundle extras = getIntent().getExtras();
        LottieAnimationView animationView=findViewById(R.id.animationView);
        if (extras != null) {
            // position indexes the shared guides list prepared by the splash screen, so it can
            // point at any row of that list; a missing key reads as 0.
            int position = extras.getInt("position");
            result = extras.getInt("result");
            titleTextView.setText(JSON_URL.serverData.guides.get(position).getTitle());
            // Android N and later take the mode flag, while older releases only have the
            // one-argument form, so both text blocks are parsed twice over the two branches.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(JSON_URL.serverData.guides.get(position).getText(),Html.FROM_HTML_MODE_LEGACY));
                textViewTwo.setText(Html.fromHtml(JSON_URL.serverData.guides.get(position).getText_two(),Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(JSON_URL.serverData.guides.get(position).getText()));
                textViewTwo.setText(Html.fromHtml(JSON_URL.serverData.guides.get(position).getText_two()));
            }
            Glide.with(this).load(JSON_URL.serverData.guides.get(position).getImage())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide carry on with its default failure
                            // handling; the loading animation is left visible in that case.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The animation is hidden only once a drawable is ready, and returning
                            // false still lets Glide place it into imageView.
                            animationView.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .thumbnail(0.25f)
                    .into(imageView);

        }

        loadBanner();
        loadNative();

    }

    private void loadNative() {
        new AdsNative(ImageAndText.this).loadNative();
    }

    private void loadBanner() {
        adsBanner=new AdsBanner(this,ImageAndText.this);
        adsBanner.loadBanner();
    }
    private void destroyBanner(){
        // Only the ironSource banner gets explicit cleanup here; for any other banner network this
        // does nothing.
        if (JSON_URL.serverData.Banner.equals(JSON_URL.ironSource)) {
            adsBanner.iron.destroyIronSource();
        }
    }


    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("result", result);
        // The result is set before finish so that the calling activity receives it.
        setResult(Activity.RESULT_OK,returnIntent);
        destroyBanner();
        finish();
    }
}
