/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the banner view
 * shows nothing and only logs each request under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "banner requested");
    }
}
