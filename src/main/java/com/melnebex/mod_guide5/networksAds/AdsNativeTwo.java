/*
 * Loads a native ad through Max only when serverData.Native equals JSON_URL.applovin. With any
 * other value, including null, it does nothing.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;

import com.melnebex.mod_guide5.JSON_URL;

public class AdsNativeTwo {
    private final Activity activity;
    private final Max max;

    public AdsNativeTwo(Activity activity) {
        this.activity=activity;
        max =new Max();
    }

    //-------Load----
    public void loadNative() {
        if (JSON_URL.applovin.equals(JSON_URL.serverData.Native))
            max.loadApplovinNative(activity);
    }
}
