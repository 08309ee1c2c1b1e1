/*
 * Home screen reached from the splash. When serverData.is_app_suspended is set, it shows only a
 * dialog that cannot be dismissed and offers an update link. Otherwise it loads native,
 * interstitial and banner ads, covers the screen with a 3-second intro dialog, then wires the
 * start and rate buttons. Start shows a blocking loading dialog, waits 2 s and shows the
 * interstitial; navigate, registered as the interstitial listener, opens RecyclerList, destroys
 * the ironSource banner and later closes the loading dialog. An ironSource interstitial is built
 * in onResume instead of at creation.
 */
package com.melnebex.mod_guide5.screens;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.melnebex.mod_guide5.appTools.WifiChecker;
import com.melnebex.mod_guide5.networksAds.AdsBanner;
import com.melnebex.mod_guide5.networksAds.AdsFull;
import com.melnebex.mod_guide5.networksAds.AdsNativeTwo;

import java.util.Objects;

public class Main extends AppCompatActivity {

    /**
     * Set by loadInter for most networks, and replaced on every onResume when the interstitial
     * network is ironSource.
     */
    private AdsFull adsFull;
    private AdsBanner adsBanner;
    private CardView rateBtn;
    private CardView startBtn;
    /**
     * A waiting dialog the user cannot cancel; showInter opens it, and it is closed by navigate or
     * when no network is found.
     */
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        if (JSON_URL.serverData.is_app_suspended) {
            suspendedDialog();
        } else {
            initialize();
        }
    }

    /**
     * Both dialogs are built before the buttons are wired, so showInter always finds loadingDialog
     * ready.
     */
    private void initialize() {
        loadNative();
        loadInter();
        loadBanner();

        startViewDialog();
        loadingDialog();

        startBtn=findViewById(R.id.start);
        rateBtn=findViewById(R.id.rateBtn);

        initializeButtons();
    }

    private void loadingDialog() {
        loadingDialog=new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.waiting);
        // Starts from the window's current attributes, then makes it full width and centred; the
        // transparent background lets the layout's own shape show. The other dialogs use the same
        // pattern.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(loadingDialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(wmlp);
    }

    private void startViewDialog() {
        Dialog dialog = new Dialog(Main.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.main_start);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        // Posted before show but run 3000 ms later: it reveals the main content view, hides the
        // dialog's animation and closes the dialog, which the user cannot cancel before then.
        new Handler().postDelayed(() -> {
            findViewById(R.id.scv).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.animationView).setVisibility(View.GONE);
            dialog.dismiss();
        }, 3000);
        dialog.show();
    }

    private void initializeButtons() {
        startBtn.setOnClickListener(view -> showInter());
        rateBtn.setOnClickListener(view -> rate());
    }

    private void rate() {
        try {
            // The store app's market scheme is tried first; if no activity handles it, the same
            // query opens as a web page.
            startActivity(rateIntentForUrl("market://details"));
        } catch (ActivityNotFoundException e) {
            startActivity(rateIntentForUrl("https://play.google.com/store/apps/details"));
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the store screen out of the history once it is left; MULTIPLE_TASK with
        // NEW_DOCUMENT opens it as a separate task on Lollipop and later, while older releases get
        // the deprecated flag instead.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        } else {
            //noinspection deprecation
            flags |= Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET;
        }
        intent.addFlags(flags);
        return intent;
    }

    private void showInter() {
        loadingDialog.show();
        // After 2000 ms the network is checked at that moment; on success the loading dialog stays
        // up until navigate closes it.
        new Handler().postDelayed(() -> {
            WifiChecker wifiChecker=new WifiChecker(Main.this);
            if (wifiChecker.isNetworkAvailable()) {
                adsFull.showInterstitial();
            } else {
                wifiChecker.showNoInternetDialog();
                loadingDialog.dismiss();
            }
        }, 2000);
    }

    private void exitRatingDialog(){
        Dialog dialog=new Dialog(Main.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rate);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        // Exit closes the dialog and calls the base back behaviour directly, skipping this class's
        // override so the dialog does not reopen.
        dialog.findViewById(R.id.exitBtn).setOnClickListener(view -> {
            dialog.dismiss();
            super.onBackPressed();
        });
        // The store intent is started before the dialog is dismissed; this activity itself stays
        // open.
        dialog.findViewById(R.id.rateBtn).setOnClickListener(view -> {
            rate();
            dialog.dismiss();
        });
        dialog.show();

    }


    private void suspendedDialog(){
        Dialog dialog=new Dialog(Main.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.app_suspended_view);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.CENTER;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setAttributes(wmlp);
        ((TextView)dialog.findViewById(R.id.title)).setText(JSON_URL.serverData.update_title);
        ((TextView)dialog.findViewById(R.id.msg)).setText(JSON_URL.serverData.update_message);
        dialog.findViewById(R.id.btn_update).setOnClickListener(view -> update());
        dialog.show();
    }

    private void update() {
        final String appPackageName = JSON_URL.serverData.update_URL;
        if (appPackageName.contains("https://")){
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(appPackageName)));
        }else {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
    }

    private void navigate() {
        startActivity(new Intent(Main.this,RecyclerList.class));
        // RecyclerList is started before the banner is destroyed, and the loading dialog is closed
        // 1000 ms later so it still covers this screen during the switch.
        destroyBanner();
        new Handler().postDelayed(() -> {
            loadingDialog.dismiss();
        },1000);
    }

    private void loadInter() {
        // For ironSource this is skipped and onResume builds the interstitial instead.
        if (!JSON_URL.serverData.Interstitial.equals(JSON_URL.ironSource)) {
            adsFull=new AdsFull(Main.this);
            adsFull.setOnInterListener(this::navigate);
            adsFull.loadInter();
        }
    }
    private void loadNative() {
        new AdsNativeTwo(Main.this).loadNative();
    }
    private void loadBanner() {
        adsBanner=new AdsBanner(Main.this,Main.this);
        adsBanner.loadBanner();
    }
    private void destroyBanner(){
        if (JSON_URL.serverData.Banner.equals(JSON_URL.ironSource)) {
            adsBanner.iron.destroyIronSource();
        }
    }

    @Override
    public void onBackPressed() {
        // The exit dialog replaces the default back behaviour only when the server enables it.
        if (JSON_URL.serverData.show_rating_exit_dialog){
            exitRatingDialog();
        }else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate and on each return to this screen; every run for ironSource
        // creates a new AdsFull with navigate as its listener and loads it.
        if (JSON_URL.serverData.Interstitial.equals(JSON_URL.ironSource)) {
            adsFull=new AdsFull(Main.this);
            adsFull.setOnInterListener(this::navigate);
            adsFull.loadInter();
        }
    }

}
