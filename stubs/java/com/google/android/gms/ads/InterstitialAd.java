/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the interstitial
 * shows nothing and only logs each request under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i("Ads", "interstitial requested for " + adUnitId);
    }
}
