/*
 * Builds one of three history fragments, packs its data into an argument bundle, swaps it into the
 * given container in one transaction and returns the new fragment to the caller.
 */
package example.haseeb.com;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import example.haseeb.com.fragments.FragmentHistoryAndDates;
import example.haseeb.com.fragments.FragmentHistoryViewPager;
import example.haseeb.com.fragments.FragmentWithDatesRecyclerView;
import example.haseeb.com.models.Date;
import example.haseeb.com.models.Exercise;

import java.util.ArrayList;

public class FragmentLoader {

    /**
     * The keys "exercises", "sEH" and "cDI" are the names the fragment must use to read its
     * arguments back. The exercise list goes in as a Serializable.
     */
    public static FragmentHistoryViewPager loadFragmentHistoryViewPager(ArrayList<Exercise> exercises, boolean singleExerciseHistory, FragmentManager fragmentManager, int contianerId, String backstackName, int currentDayIndex) {
        FragmentHistoryViewPager fragmentHistoryViewPager = new FragmentHistoryViewPager();

        //Set Data Into FragmentHistoryViewPager
        Bundle args = new Bundle();
        args.putSerializable("exercises", exercises);
        args.putBoolean("sEH", singleExerciseHistory);
        args.putInt("cDI",currentDayIndex);
        fragmentHistoryViewPager.setArguments(args);

        // replace removes whatever fragment is in the container, and backstackName is used only as
        // the fragment tag because no back stack entry is added. commitAllowingStateLoss lets this
        // run even after the activity has saved its state, at the risk of the change being lost if
        // the activity is restored.
        fragmentManager.beginTransaction().replace(contianerId, fragmentHistoryViewPager, backstackName).commitAllowingStateLoss();
        return fragmentHistoryViewPager;
    }

    /**
     * Same as the view pager loader, but without a current day index.
     */
    public static FragmentHistoryAndDates loadFragmentHistoryAndDates(ArrayList<Exercise> exercises, boolean singleExerciseHistory, FragmentManager fragmentManager, int contianerId, String backstackName) {
        FragmentHistoryAndDates fragmentHistoryAndDates = new FragmentHistoryAndDates();

        //Set Data Into FragmentHistoryAndDates
        Bundle args = new Bundle();
        args.putSerializable("exercises", exercises);
        args.putBoolean("sEH", singleExerciseHistory);
        fragmentHistoryAndDates.setArguments(args);

        fragmentManager.beginTransaction().replace(contianerId, fragmentHistoryAndDates, backstackName).commitAllowingStateLoss();
        return fragmentHistoryAndDates;
    }


    public static FragmentWithDatesRecyclerView loadFragmentWithDatesRecyclerView(ArrayList<Date> dates, boolean singleExerciseHistory, FragmentManager fragmentManager, int contianerId, String backstackName, int currentDayindex) {
        FragmentWithDatesRecyclerView fragmentWithDatesRecyclerView = new FragmentWithDatesRecyclerView();

        //Set Data Into FragmentWithDatesRecyclerView
        Bundle args = new Bundle();
        args.putSerializable("dates", dates);
        args.putInt("cDI",currentDayindex);
        fragmentWithDatesRecyclerView.setArguments(args);

        fragmentManager.beginTransaction().replace(contianerId, fragmentWithDatesRecyclerView, backstackName).commitAllowingStateLoss();
        return fragmentWithDatesRecyclerView;
    }


}
