/*
 * Builds a summary header for a list of exercise sessions received under "exercises" and nests
 * FragmentExerciseHistoryRecyclerView below it with the same list. The first session supplies the
 * name, category and default reps or time, and the totals are summed over all sessions. When the
 * "sEH" flag is false the header is hidden, but its values are still computed. ButterKnife binds
 * the views before fonts and values are applied.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import example.FontManager;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

/**
 * This fragment recieves all the stats of a single exercise or category of an
 * exercise and adds a RecyclerView in it and shows the user all the stats of
 * that particular exercise.
 */
public class FragmentExerciseHistory extends Fragment {
    ArrayList<Exercise> allExercises;
    /**
     * Read from the "sEH" argument. False hides the header, and the value is also passed on to the
     * child fragment.
     */
    boolean singleExerciseHistory;
    @BindView(R.id.tv_exercise_title)
    TextView tvExerciseTitle;
    @BindView(R.id.tv_exercise_category)
    TextView tvExerciseCategory;
    @BindView(R.id.tv_total_duration_title)
    TextView tvTotalDurationTitle;
    @BindView(R.id.tv_total_duration)
    TextView tvTotalDuration;
    @BindView(R.id.tv_total_sets)
    TextView tvTotalSets;

    /**
     * Taken from the first session, or a new empty Exercise when the list is empty, so
     * setValuesToViews always has an object to read.
     */
    Exercise exercise;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_exercise_history, container, false);
        ButterKnife.bind(this, view);

        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("exercises");

        // A missing "sEH" key reads as false.
        singleExerciseHistory = getArguments().getBoolean("sEH");

        if (allExercises.size() > 0)
            exercise = allExercises.get(0);
        else
            exercise = new Exercise();

        if (!singleExerciseHistory) {
            view.findViewById(R.id.name_and_stats_layout).setVisibility(View.GONE);
        }

        // ButterKnife.bind must run first, because both of these calls use the bound TextViews.
        setFontsToViews();
        setValuesToViews(exercise);

        loadRecyclerViewFragment();

        return view;
    }

    /**
     * The child gets its own bundle, with the key "allExercises" instead of "exercises". Because
     * replace is used on fragment_container, each onCreateView swaps in a new child instead of
     * stacking another one.
     */
    private void loadRecyclerViewFragment() {
        FragmentExerciseHistoryRecyclerView fragmentExerciseHistoryRecyclerView = new FragmentExerciseHistoryRecyclerView();

        Bundle bundle = new Bundle();
        bundle.putSerializable("allExercises", allExercises);
        bundle.putBoolean("sEH", singleExerciseHistory);

        fragmentExerciseHistoryRecyclerView.setArguments(bundle);

        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragmentExerciseHistoryRecyclerView, FragmentExerciseHistoryRecyclerView.class.toString()).commit();
    }

    private void setFontsToViews() {
        FontManager.applyFont(tvExerciseTitle, getActivity(), FontManager.FIRA_SANS_CONDENSED_BOLD);
        FontManager.applyFont(tvTotalDuration, getActivity(), FontManager.OPEN_SANS_BOLD);
        FontManager.applyFont(tvTotalSets, getActivity(), FontManager.OPEN_SANS_BOLD);
    }

    /**
     * Reps take priority over time, so an exercise with both a default rep count and a default
     * time is shown as reps. If neither is positive, the total and sets views keep the text from
     * the layout.
     */
    private void setValuesToViews(Exercise exercise) {
        int totalDuration;
        int totalReps;
        int totalSets;

        tvExerciseTitle.setText(exercise.getName());
        tvExerciseCategory.setText(exercise.getCategoryName());

        if (exercise.getDefaultNoOfReps() > 0)
            tvTotalDurationTitle.setText("Total Reps");

        if (exercise.getDefaultNoOfReps() > 0) {
            totalReps = getTotalReps();
            tvTotalDuration.setText(totalReps + "");

            // Integer division, with a divisor that is positive because of the check above; for
            // example, 35 total reps at 10 per set gives 3 sets.
            totalSets = totalReps / exercise.getDefaultNoOfReps();
            tvTotalSets.setText(totalSets + "");
        } else if (exercise.getDefaultTime() > 0) {
            totalDuration = getTotalDuration();
            String goodTime = getFormattedTime(totalDuration);
            tvTotalDuration.setText(goodTime);

            // For example, 200 seconds in total with a default of 60 gives 3 sets.
            totalSets = totalDuration / exercise.getDefaultTime();
            tvTotalSets.setText(totalSets + "");
        }
    }

    /**
     * Get the total time and convert it to {h},{m},{s}s format and return
     *
     * @param time the total time to format
     * @return the formatted time as a string
     */
    private String getFormattedTime(int time) {

        // Trace for 3725: 125 seconds remain after the hours, giving 5s, 2m and 1h, so the result
        // is "1h2m5s". For 3605 the minutes are 0, so it falls to the last branch and gives
        // "1h0m5s".
        int secondsLeft = time % 3600 % 60;
        // For non-negative values the integer division already rounds down, so Math.floor does not
        // change the result.
        int minutes = (int) Math.floor(time % 3600 / 60);
        int hours = (int) Math.floor(time / 3600);

        String goodTime;

        if (minutes > 0 && hours > 0)
            goodTime = hours + "h" + minutes + "m" + secondsLeft + "s";
        else if (minutes > 0 && hours <= 0)
            goodTime = minutes + "m" + secondsLeft + "s";
        else if (minutes <= 0 && hours <= 0)
            goodTime = secondsLeft + "s";
        else
            goodTime = hours + "h" + minutes + "m" + secondsLeft + "s";

        return goodTime;
    }

    /**
     * Return the total duration of an exercise
     *
     * @return the total duration of an exercise
     */
    public int getTotalDuration() {
        // Sums getTime over every session; an empty list gives 0.
        int totalDuration = 0;
        for (Exercise exercise : allExercises) {
            totalDuration += exercise.getTime();
        }
        return totalDuration;
    }

    /**
     * Return the total no of reps of an exercise
     *
     * @return the total no of reps of an exercise
     */
    public int getTotalReps() {
        int totalReps = 0;
        for (Exercise exercise : allExercises) {
            // Adds each session's reps per set; an empty list gives 0.
            totalReps += exercise.getRepsPerSet();
        }
        return totalReps;
    }
}
