/*
 * Static helpers for Google Mobile Ads. They create and request an interstitial ad, and they load
 * the banner with id adView into a view or activity. Banners are requested only when the network
 * is available and both stored purchase values are empty strings.
 */
package example.haseeb.com.videostreaming.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import example.haseeb.com.videostreaming.AppPurchesPref;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;
import example.haseeb.com.videostreaming.activities.MainActivity;

public class AdsLoader {

    public static final String    INTERSTITIAL_AD_UNTI_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Returns null if the constructor throws. If a later step throws, it returns the created ad
     * without a request.
     */
    public static InterstitialAd loadInterstitialAd(Activity activity){
        InterstitialAd mInterstitialAd = null;
        try {
            mInterstitialAd=new InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(INTERSTITIAL_AD_UNTI_ID);
            mInterstitialAd = requestNewInterstitial(mInterstitialAd);
        }catch (Exception e){
            e.printStackTrace();
        }

        return mInterstitialAd;
    }

    public static InterstitialAd requestNewInterstitial(InterstitialAd mInterstitialAd) {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // loadAd starts an asynchronous load, so the returned ad may not be ready to show yet.
        mInterstitialAd.loadAd(adRequest);
        return mInterstitialAd;
    }




    /**
     * Banner load for a view inside MainActivity. The log lines read the activity's own purchase
     * preferences, but the check below uses the appPurchesPref parameter.
     */
    public static void loadBannerAd(MainActivity activity, View view, AppPurchesPref appPurchesPref){
        if (Utils.isNetworkAvailable(activity)){
            Log.e("item Details",activity.getAppPurchesPref().getItemDetail());
            Log.e("item Details",activity.getAppPurchesPref().getItemDetail());
            if (appPurchesPref.getItemDetail().equals("") && appPurchesPref.getProductId().equals("")){
                AdView adView = view.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                adView.loadAd(adRequest);
            }
        }
    }

    /**
     * Same checks as the other overload, but adView is looked up in the activity's own layout.
     */
    public static void loadBannerAd(Activity activity,  AppPurchesPref appPurchesPref){
        if (Utils.isNetworkAvailable(activity)){

            if (appPurchesPref.getItemDetail().equals("") && appPurchesPref.getProductId().equals("")){
                AdView adView = activity.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder()

                        .build();
                adView.loadAd(adRequest);
            }
        }
    }
}
