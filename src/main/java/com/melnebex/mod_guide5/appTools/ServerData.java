/*
 * Holds the configuration that the ad classes read through JSON_URL.serverData: the guide list,
 * which network serves each ad format, per-network unit IDs, update prompt text and app flags. The
 * fields are public and filled from outside. The ad classes switch on Banner, Interstitial and
 * Rewarded, and read max.
 */
package com.melnebex.mod_guide5.appTools;

import com.melnebex.mod_guide5.row.Item;

import java.util.ArrayList;

public class ServerData {
    public ArrayList<Item> guides;
    public Integer clicks_to_show_inter;
    public Integer native_rate;
    public String Interstitial;
    public String Native;
    public String Rewarded;
    public String Banner;
    public String unity_app_id;
    public String unity_interstitial_id;
    public String unity_rewarded_id;
    public String unity_banner_id;
    public Boolean is_unity_test_mode;
    public String ironsource_app_key;
    public String ironsource_interstitial_id;
    public String ironsource_rewarded_id;
    public String ironsource_banner_id;


    public String applovin_interstitial_id;
    public String applovin_rewarded_id;
    public String applovin_banner_id;
    public String applovin_native_id;
    public String update_URL;
    public String update_message;
    public String update_title;

    public Boolean is_app_suspended;
    public Boolean show_rating_exit_dialog;
    public Boolean max;
}
