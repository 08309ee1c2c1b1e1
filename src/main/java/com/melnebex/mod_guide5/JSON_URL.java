/*
 * Holds shared static state: a data URL, ad network name keys, and the ServerData instance other
 * classes read.
 */
package com.melnebex.mod_guide5;

import com.melnebex.mod_guide5.appTools.ServerData;

public class JSON_URL {

    public static String JSON_URL = "https://json-host.example/data/applovin.json";
    public static final String ironSource = "ironsource";
    public static final String applovin = "applovin";
    public static final String unity = "unity";
    public static ServerData serverData;


}
