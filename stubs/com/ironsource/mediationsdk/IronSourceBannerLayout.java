// Stand-in for the IronSource SDK (an ad service, not rebuilt here): only the members the app calls.
// Callbacks are posted to the main looper, never run inside the call that caused them.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

/** A banner: a plain view. */
public class IronSourceBannerLayout extends FrameLayout {
    public IronSourceBannerLayout(Activity activity) {
        super(activity);
    }
}
