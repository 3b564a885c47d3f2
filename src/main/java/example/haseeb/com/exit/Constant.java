/*
 * Supplies static helpers for an exit screen: a connectivity check and fixed lists of
 * ExitIconDetail entries, each built from a title, a store link and a drawable id. The fourth list
 * is built by joining the first two, so it follows their content; because the second is empty, it
 * now holds the same six entries as the first. Each getter builds a new ArrayList on every call,
 * so a caller can change the result without affecting later calls.
 */
package example.haseeb.com.exit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;
import java.util.List;

public class Constant {
    /**
     * Returns false when there is no active network or when the active one is not connected, so a
     * network that is still connecting counts as unavailable. The Context must be able to supply
     * the connectivity service.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    /**
     * Six entries in display order, with new element objects on every call.
     */
    public static List<ExitIconDetail> getFragmentOneData() {
        List<ExitIconDetail> list = new ArrayList<>();
        list.add(new ExitIconDetail("Live Street View 2018 \u2013 Satellite View World Map", "https://play.google.com/store/apps/details?id=com.samplevendor.livestreetview.livemap", R.drawable._5));
        list.add(new ExitIconDetail("Flight Tracker Plane Finder\u2013 Aeroplane Air Status", "https://play.google.com/store/apps/details?id=com.find.car.parked.samplevendor.travel", R.drawable._1));
        list.add(new ExitIconDetail("Caller ID & Find True Mobile Number Tracker", "https://play.google.com/store/apps/details?id=com.samplevendor.voice.boy.girl.changer", R.drawable._3));
        list.add(new ExitIconDetail("GPS Route Finder - My Locator", "https://play.google.com/store/apps/details?id=com.samplevendor.wifianalyzer", R.drawable._6));
        list.add(new ExitIconDetail("Smart Phone Tracker - Find My Lost Mobile", "https://play.google.com/store/apps/details?id=com.samplevendor.voiceandtext.translator", R.drawable._7));
        list.add(new ExitIconDetail("GPS Navigation & Route Maps-GPS Directions Tracker", "https://play.google.com/store/apps/details?id=com.Samplevendor.globalweathersatellitesystem", R.drawable._8));
        return list;

    }

    public static List<ExitIconDetail> getFragmentTwoData() {
        List<ExitIconDetail> list = new ArrayList<>();
        return list;

    }

    public static List<ExitIconDetail> getFragmentThreeData() {
        List<ExitIconDetail> list = new ArrayList<>();
        return list;

    }

    /**
     * Appends all of the first list and then all of the second, in that order; each
     * getFragmentOneData or getFragmentTwoData call here builds a fresh list with the same fixed
     * content, so the index stays valid across calls.
     */
    public static List<ExitIconDetail> getFragmentFourData() {
        List<ExitIconDetail> list = new ArrayList<>();
        int i;
        for (i = 0; i < getFragmentOneData().size(); i++) {
            list.add(getFragmentOneData().get(i));
        }

        for (i = 0; i < getFragmentTwoData().size(); i++) {
            list.add(getFragmentTwoData().get(i));
        }
        return list;
    }
}
