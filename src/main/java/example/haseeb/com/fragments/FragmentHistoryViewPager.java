/*
 * Shows one list of exercises in a tabbed ViewPager. It reads the list and the "sEH" flag from its
 * arguments, then builds a HistoryViewPagerAdapter on the child fragment manager and links the
 * TabLayout to the pager. An empty list hides the pager layout and shows a no-data view.
 * updateExercises passes a new list to the existing adapter after the view exists.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import example.haseeb.com.adapters.HistoryViewPagerAdapter;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class FragmentHistoryViewPager extends Fragment {

    ArrayList<Exercise> allExercises;
    HistoryViewPagerAdapter historyViewPagerAdapter;
    boolean singleExerciseHistory;
    @BindView(R.id.history_view_pager)
    ViewPager viewPager;
    @BindView(R.id.history_tab)
    TabLayout tabLayout;
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_history_view_pager_layout, container, false);
        // viewPager and tabLayout are filled by this bind call, so it must run before either is
        // used. The returned unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("exercises");
        singleExerciseHistory = getArguments().getBoolean("sEH");
        historyViewPagerAdapter = new HistoryViewPagerAdapter(getChildFragmentManager(), allExercises, singleExerciseHistory);
        // The tabs are linked before the adapter is set. TabLayout follows adapter changes on its
        // pager, so the tabs appear once setAdapter runs.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.whiteDimmed), ContextCompat.getColor(getActivity(), R.color.white));
        viewPager.setAdapter(historyViewPagerAdapter);
        // The adapter is still attached when the list is empty. Only the visibility of the layouts
        // changes.
        if(allExercises.size() == 0){
            view.findViewById(R.id.view_pager_layout).setVisibility(View.GONE);
            view.findViewById(R.id.no_data_found).setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Works only after onCreateView, because the adapter is created there; an earlier call throws
     * a NullPointerException. The no-data view's visibility is not recalculated for the new list.
     */
    public void updateExercises(ArrayList<Exercise> exercises){
        allExercises = exercises;
        historyViewPagerAdapter.updateExercises(allExercises);

    }
}
