// Stand-in for the IronSource SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.ironsource.mediationsdk.model;

public class Placement {
}
