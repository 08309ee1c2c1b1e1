/*
 * Splash screen that fetches the app's JSON config with Volley and parses it with Gson into the
 * static JSON_URL.serverData, which the other screens read. It then marks guides as locked or
 * unlocked, inserts ad placeholder rows into the guides list, and starts the ad SDKs unless the
 * app is flagged as suspended, before handing over to Main. When there is no network, or the
 * request fails, it swaps the progress animation for a retry button and shows an error dialog. The
 * retry button repeats the same network check and load.
 */
package com.melnebex.mod_guide5.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.sdk.AppLovinSdk;
import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;
import com.melnebex.mod_guide5.appTools.ServerData;
import com.melnebex.mod_guide5.appTools.SharedData;
import com.melnebex.mod_guide5.appTools.WifiChecker;
import com.melnebex.mod_guide5.row.Item;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;

public class LoadSplash extends AppCompatActivity {

    private Button tryAgainButton;
    private LottieAnimationView progressBar;
    private WifiChecker wifiChecker;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_splash);

        tryAgainButton=findViewById(R.id.try_again_button);
        progressBar =findViewById(R.id.animationView);

        wifiChecker=new WifiChecker(this);
        if (wifiChecker.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            wifiChecker.showErrorDialog();
        }
        tryAgainButton.setOnClickListener(v->{
            // The progress animation is shown and the button hidden before the check, so the
            // button cannot be pressed again while a request is pending.
            visibilityHandler(false);
            if (wifiChecker.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                wifiChecker.showErrorDialog();
            }
        });

    }

    private void loadData() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                JSON_URL.JSON_URL, null,
                response -> {

                    JSON_URL.serverData =new Gson().fromJson(String.valueOf(response), ServerData.class);
                    // Done only posts a delayed start of Main, so the two list passes below still
                    // finish on this same thread before Main can read the shared list.
                    Done();
                    putLockedItems();
                    putNativeItems();
                }, error -> {
            visibilityHandler(true);
            wifiChecker.showErrorDialog();
        });
        // One queue serves every attempt, so a retry starts no new dispatcher threads.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(LoadSplash.this);
        requestQueue.add(jsonObjectRequest);
        requestQueue.getCache().clear();
    }

    private void visibilityHandler(boolean show){
        if(show) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }
    private void Done() {
        // A suspended app skips every ad SDK start-up; Main checks the same flag and then shows
        // only its suspended dialog.
        if(!JSON_URL.serverData.is_app_suspended) {

            AppLovinSdk.getInstance(LoadSplash.this).setMediationProvider("max");
            AppLovinSdk.initializeSdk(LoadSplash.this, configuration -> {});
            UnityAds.initialize(this.getApplicationContext(), JSON_URL.serverData.unity_app_id,JSON_URL.serverData.is_unity_test_mode);
        }
        // The Handler posts to the main thread; after 700 ms Main is started and the splash is
        // finished so that back does not return to it.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(LoadSplash.this, Main.class));
            finish();
        },700);
    }

    private void putLockedItems() {
        SharedData sharedData=new SharedData(this);
        for (int i = 0; i< JSON_URL.serverData.guides.size(); i++) {
            Item item=JSON_URL.serverData.guides.get(i);
            // When the stored flag for this id is set, the item keeps the locked value it came
            // with from the server; otherwise it is unlocked.
            if (sharedData.getLocked(item.getId())) {
                item.setLocked(item.isLocked());
            } else {
                item.setLocked(false);
            }
        }
    }

    // Inserts placeholder rows where native ads are shown in the list
    private void putNativeItems() {
        // Placeholder rows carry id -1 and true as their last argument. Short lists get one fixed
        // placeholder: sizes 2 and 3 append it at the end, and size 4 puts it at index 2. Sizes 0
        // and 1 fall to the loop, which inserts nothing because it skips i = 0 and 1 % (rate + 1)
        // is never 0 for a positive rate.
        if (JSON_URL.serverData.guides.size()==2) {
            JSON_URL.serverData.guides.add(new Item(-1,null,null,null,null,false,true));
        }else if (JSON_URL.serverData.guides.size()==3) {
            JSON_URL.serverData.guides.add(new Item(-1,null,null,null,null,false,true));
        }else if (JSON_URL.serverData.guides.size()==4) {
            JSON_URL.serverData.guides.add(2,new Item(-1,null,null,null,null,false,true));
        } else {
            // The loop runs over the growing list, so each insert shifts later rows and changes
            // where the next one lands. With rate 2 and 6 guides, an insert happens at index 2
            // when i is 3; rows move right, and the next insert happens at index 5 when i is 6.
            // A missing, zero or negative native_rate inserts no rows.
            int rate = JSON_URL.serverData.native_rate == null ? 0 : JSON_URL.serverData.native_rate;
            for (int i = 0; rate > 0 && i< JSON_URL.serverData.guides.size(); i++) {
                if (i % (rate + 1) ==0 && i!=0) {
                    JSON_URL.serverData.guides.add(i-1, new Item(-1,null,null,null,null,false,true));
                }
            }
        }
    }



}
