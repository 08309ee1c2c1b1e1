package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.view.View;

import com.melnebex.mod_guide5.JSON_URL;
import com.melnebex.mod_guide5.R;

public class AdsNative {
    private final Activity activity;
    private final Max max;

    public AdsNative(Activity activity) {
        this.activity=activity;
        max =new Max();
    }

    //-------Load----
    public void loadNative() {
        // Calling equals on the constant tolerates a null Native. For any other network the
        // placeholder view is hidden, so no empty slot is shown.
        if (JSON_URL.applovin.equals(JSON_URL.serverData.Native))
            max.loadApplovinNative(activity);
        else
            activity.findViewById(R.id.native_ad_temp).setVisibility(View.GONE);
    }
}
