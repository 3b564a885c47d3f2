/*
 * Shows exercise history grouped by date. It takes the exercise list and the "sEH" flag from its
 * arguments, and groups the exercises into Date objects through Utils.getExercisesWithDates.
 * FragmentLoader then places a dates list and a history pager into two child containers, both
 * starting at the last date. When a date is clicked, itemClick loads a new pager with that date's
 * exercises.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import example.haseeb.com.FragmentLoader;
import example.haseeb.com.listeners.DatesRecyclerViewClickResponder;
import example.haseeb.com.models.Date;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;

public class FragmentHistoryAndDates extends Fragment implements DatesRecyclerViewClickResponder{

    private ArrayList<Exercise> allExercises;
    private ArrayList<Date> allDates;
    private boolean singleExerciseHistory;
    private FragmentWithDatesRecyclerView fragmentWithDatesRecyclerView;
    private FragmentHistoryViewPager fragmentHistoryViewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_history_and_dates,container,false);
        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("exercises");
        singleExerciseHistory = getArguments().getBoolean("sEH");
        allDates = Utils.getExercisesWithDates(allExercises);
        // Starts on the last grouped date; for example, 5 dates give index 4. With no dates the
        // index stays 0, and the pager call below passes an empty list instead of indexing
        // allDates.
        int currentDayIndex = 0;
        if(allDates.size() > 0)
            currentDayIndex = allDates.size() - 1;

        fragmentWithDatesRecyclerView = FragmentLoader.loadFragmentWithDatesRecyclerView(allDates,false,
                getChildFragmentManager(), R.id.fragment_dates_container,null,
                currentDayIndex
        );
        fragmentHistoryViewPager = FragmentLoader.loadFragmentHistoryViewPager(
                allDates.size() > 0 ?
                allDates.get(currentDayIndex).getExercises() : new ArrayList<Exercise>(),
                singleExerciseHistory,getChildFragmentManager(),
                R.id.fragment_history_container,
                null,
                currentDayIndex
        );

        return view;
    }

    /**
     * Does a linear search for the first Date whose date string equals todayDate. It returns 0
     * when there is no match or the list is empty, which is indistinguishable from a match at
     * index 0.
     */
    private int getCurrentDayIndex(String todayDate, ArrayList<Date> allExercises) {
        for(int i = 0; i < allExercises.size(); i++){
            if(allExercises.get(i).getDateString().equals(todayDate)){
                return i;
            }
        }
        return 0;
    }

    /**
     * Loads a new pager fragment into the same container with the clicked date's exercises,
     * starting at position 0. The existing pager is replaced rather than updated.
     */
    @Override
    public void itemClick(ArrayList<Exercise> newExercises) {
        FragmentLoader.loadFragmentHistoryViewPager(newExercises, singleExerciseHistory, getChildFragmentManager(),
        R.id.fragment_history_container, null, 0);
    }
}
