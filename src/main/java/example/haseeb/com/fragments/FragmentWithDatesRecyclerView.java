/*
 * Shows the "dates" argument as a horizontal list scrolled to the "cDI" index, and passes a tapped
 * date's exercise list to the parent fragment. The parent is cast to
 * DatesRecyclerViewClickResponder in onCreateView. A parent of another type causes a
 * ClassCastException there, while having no parent makes clicks do nothing.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import example.haseeb.com.adapters.DateAdapter;
import example.haseeb.com.listeners.DatesRecyclerViewClickListener;
import example.haseeb.com.listeners.DatesRecyclerViewClickResponder;
import example.haseeb.com.models.Date;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class FragmentWithDatesRecyclerView extends Fragment implements DatesRecyclerViewClickListener {

    ArrayList<Date> dates;
    @BindView(R.id.dates_recycler_view)
    RecyclerView recyclerView;

    DatesRecyclerViewClickResponder datesRecyclerViewClickResponder;
    public FragmentWithDatesRecyclerView() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_with_dates_recycler_view, container, false);
        ButterKnife.bind(this, v);
        // Casting a null parent gives null, which onItemClicked checks before forwarding.
        datesRecyclerViewClickResponder = (DatesRecyclerViewClickResponder) getParentFragment();
        dates = (ArrayList<Date>) getArguments().getSerializable("dates");
        int currentDayIndex = getArguments().getInt("cDI");
        DateAdapter dateAdapter = new DateAdapter(getActivity(), dates, this, currentDayIndex);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        // Offset is in pixels: the current day lands 20px from the list start. The scroll is
        // applied on the first layout after the manager is attached.
        linearLayoutManager.scrollToPositionWithOffset(currentDayIndex, 20);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(dateAdapter);
        return v;
    }

    @Override
    public void onItemClicked(int positon) {
        if (datesRecyclerViewClickResponder != null) {
            datesRecyclerViewClickResponder.itemClick(dates.get(positon).getExercises());
        }
    }
}
