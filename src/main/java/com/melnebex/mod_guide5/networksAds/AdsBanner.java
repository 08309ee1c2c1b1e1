/*
 * Loads a banner from whichever network JSON_URL.serverData.Banner names, passing in the activity
 * whose layout will hold it.
 */
package com.melnebex.mod_guide5.networksAds;

import android.app.Activity;
import android.content.Context;

import com.melnebex.mod_guide5.JSON_URL;

public class AdsBanner {
    private final Context context;
    private final Activity activity;
    public final Iron iron;
    private final Max max;
    public final Unity unity;

    public AdsBanner(Context context,Activity activity) {
        this.context=context;
        this.activity=activity;
        iron=new Iron();
        max =new Max();
        unity=new Unity();
    }

    //-------Load----
    public void loadBanner(){
        // Switching on a String throws NullPointerException if Banner is null, so server data must
        // be set before this runs. An unrecognised value loads nothing.
        switch (JSON_URL.serverData.Banner){
            case JSON_URL.ironSource: iron.loadIronSourceBanner(activity);
                break;
            case JSON_URL.unity: unity.loadUnityBanner(activity);
                break;
            case JSON_URL.applovin: max.loadApplovinBanner(activity);
                break;
        }
    }

}
