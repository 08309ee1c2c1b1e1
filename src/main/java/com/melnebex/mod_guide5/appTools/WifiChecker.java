/*
 * Checks for an active network connection and shows one of two fixed alert dialogs, one for no
 * connection and one for a server error.
 */
package com.melnebex.mod_guide5.appTools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;

import com.melnebex.mod_guide5.R;

public class WifiChecker {
    private final Context context;
    public WifiChecker(Context context){
        this.context=context;
    }
    public boolean isNetworkAvailable(){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // has to come first. A network that is present but not connected also reads as
        // unavailable.
        return networkInfo != null && networkInfo.isConnected();
    }
    public void showNoInternetDialog(){
        // The OK button has no handler and only dismisses the dialog. The stored context must be
        // able to host a dialog, such as an Activity.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_connection)
                .setMessage(R.string.connect_msg)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_no_network)
                .show();
    }
    public void showErrorDialog(){
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(R.string.server_error)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_error)
                .show();
    }
}
