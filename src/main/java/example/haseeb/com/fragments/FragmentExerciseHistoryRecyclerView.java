/*
 * Lists exercise sessions in a vertical RecyclerView. It reads the list under "allExercises" and
 * the "sEH" flag from its arguments and hands both to ExerciseHistoryListAdapter. The arguments
 * must be read before the adapter is created, so recieverArguments runs first in onCreateView.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import example.haseeb.com.adapters.ExerciseHistoryListAdapter;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class FragmentExerciseHistoryRecyclerView extends Fragment {
    ArrayList<Exercise> allExercises;
    boolean singleExerciseHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_exercise_history_recycler_view, container, false);

        // Must run before the setup call, or the adapter would get a null list and a false flag.
        recieverArguments();
        setUpRecyclerViewAndAdapter(view);

        return view;
    }

    private void setUpRecyclerViewAndAdapter(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.exercise_history_recyclerview);
        ExerciseHistoryListAdapter exerciseHistoryListAdapter = new ExerciseHistoryListAdapter(getActivity(), allExercises, singleExerciseHistory);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setAdapter(exerciseHistoryListAdapter);
    }

    private void recieverArguments() {
        // This key differs from the parent's "exercises"; the parent writes "allExercises" when it
        // creates this fragment.
        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("allExercises");
        singleExerciseHistory = getArguments().getBoolean("sEH");
    }


}
