/*
 * Supplies three ViewPager pages, a history list, a bar chart and a line chart, in that order. All
 * three fragments receive the same argument Bundle, holding the exercise list under "exercises"
 * and the single-exercise flag under "sEH". updateExercises overwrites those two entries and
 * notifies the pager. As a FragmentStatePagerAdapter it creates a page's fragment in getItem only
 * when the pager asks for that position.
 */
package example.haseeb.com.adapters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import example.haseeb.com.fragments.FragmentExerciseGraphs;
import example.haseeb.com.fragments.FragmentExerciseHistory;
import example.haseeb.com.fragments.FragmentExerciseLineChart;
import example.haseeb.com.models.Exercise;

import java.util.ArrayList;

public class HistoryViewPagerAdapter extends FragmentStatePagerAdapter {
    ArrayList<Exercise> exercises;
    /**
     * One Bundle handed to each fragment built in getItem, so the pages read the same keys and
     * values.
     */
    Bundle dataBundle;
    boolean singleExerciseHistory;


    public HistoryViewPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises, boolean singleExerciseHistory) {
        super(fm);
        this.singleExerciseHistory = singleExerciseHistory;
        this.exercises = exercises;

        // The bundle is filled once here and rewritten in updateExercises under the same keys.
        dataBundle = new Bundle();
        dataBundle.putSerializable("exercises", exercises);
        dataBundle.putBoolean("sEH", singleExerciseHistory);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // Positions 0, 1 and 2 map to the three fragments; any other position gives null, and
        // getCount of 3 keeps the pager within that range.
        switch (position) {
            case 0:
                FragmentExerciseHistory fragmentExerciseHistory = new FragmentExerciseHistory();
                fragmentExerciseHistory.setArguments(dataBundle);
                fragment = fragmentExerciseHistory;
                break;
            case 1:
                FragmentExerciseGraphs fragmentExerciseGraphs = new FragmentExerciseGraphs();
                fragmentExerciseGraphs.setArguments(dataBundle);
                fragment = fragmentExerciseGraphs;
                break;
            case 2:
                FragmentExerciseLineChart fragmentExerciseLineChart = new FragmentExerciseLineChart();
                fragmentExerciseLineChart.setArguments(dataBundle);
                fragment = fragmentExerciseLineChart;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same index order as getItem, e.g. position 1 is "Bar Chart"; a
        // position outside 0 to 2 returns null.
        String pageTitle = null;
        switch (position) {
            case 0:
                pageTitle = "History";
                break;
            case 1:
                pageTitle = "Bar Chart";
                break;
            case 2:
                pageTitle = "Line Chart";
        }
        return pageTitle;
    }

    /**
     * Puts the new list and the unchanged flag back under the same keys, so fragments built from
     * the bundle afterwards read the new list.
     */
    public void updateExercises(ArrayList<Exercise> exercises) {
        this.exercises = exercises;
        dataBundle.putSerializable("exercises", exercises);
        dataBundle.putBoolean("sEH", singleExerciseHistory);

        notifyDataSetChanged();
    }
}
