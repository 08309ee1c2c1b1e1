/*
 * Stores a locked flag for each index in a private SharedPreferences file, keyed by the index
 * written as a decimal string.
 */
package com.melnebex.mod_guide5.appTools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedData {
    private final SharedPreferences SP;
    private static final String filename="new apppp guide shared data fileeee";

    public SharedData(Context context){
        SP =context.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
    }

    public void setLocked(int i,boolean locked){
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor sharedEditor =SP.edit();
        sharedEditor.putBoolean(i+"",locked);
        sharedEditor.apply();
    }

    public boolean getLocked(int i){
        // An index that was never stored reads as true, so every item starts locked until
        // setLocked(i, false) is called for it.
        return SP.getBoolean(i+"",true);
    }
}
