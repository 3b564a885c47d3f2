/*
 * Shows the categories held by MainActivity in a vertical RecyclerView with a banner ad, and
 * passes taps to a click handler supplied from outside. setRecyclerViewClickHandler must be called
 * before the view is created, because onCreateView passes the handler to the adapter only once.
 * The host must be a MainActivity, because the fragment casts its activity to read the categories
 * and the purchase preference.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import example.haseeb.com.adapters.CategoriesAdapter;
import example.haseeb.com.listeners.RecyclerViewClickHandler;
import example.haseeb.com.models.Category;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.MainActivity;
import example.haseeb.com.videostreaming.utils.AdsLoader;

import java.util.ArrayList;

public class CategoriesListFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    RecyclerViewClickHandler recyclerViewClickHandler;
    ArrayList<Category> allCategories;
    CategoriesAdapter adapter;

    MainActivity mainActivity;

    /**
     * A handler set after onCreateView does not reach the adapter that has already been built.
     */
    public void setRecyclerViewClickHandler(RecyclerViewClickHandler recyclerViewClickHandler) {
        this.recyclerViewClickHandler = recyclerViewClickHandler;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_fragment_layout, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if another kind of activity hosts this fragment.
        mainActivity = (MainActivity) getActivity();

        AdsLoader.loadBannerAd(mainActivity, view, mainActivity.getAppPurchesPref());

        // Categories come from the host, not from fragment arguments, so they are whatever
        // MainActivity holds when the view is created.
        allCategories = mainActivity.getAllCategories();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 20 off-screen item views bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);

        adapter = new CategoriesAdapter(getActivity(), allCategories, recyclerViewClickHandler);
        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public CategoriesAdapter getAdapter() {
        return adapter;
    }
}
