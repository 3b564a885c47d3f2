/*
 * Lists the exercises of the category chosen by the "index" argument, with a banner ad, and opens
 * the video-and-handles screen for a tapped exercise. onCreateView clears the activity's stored
 * playback state, seeds exercise settings into the database while a stored flag is unset, and
 * reads the category. It then sets the action-bar title and shows either the empty view or the
 * list. The host must be a MainActivity that implements OnFragmentInteractionListener; onAttach
 * throws otherwise.
 */
package example.haseeb.com.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import example.haseeb.com.DatabaseHelper;
import example.haseeb.com.adapters.VideosListAdapter;
import example.haseeb.com.listeners.RecyclerViewClickHandler;
import example.haseeb.com.models.Category;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.TinyDB;
import example.haseeb.com.videostreaming.activities.MainActivity;
import example.haseeb.com.videostreaming.utils.AdsLoader;

import java.util.ArrayList;

public class VideosListFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    Category category;
    private VideosListAdapter videosListAdapter;

    @BindView(R.id.videos_recyclerview)
    public RecyclerView videosRecyclerView;
    ArrayList<Exercise> allExercises;
    ArrayList<Category> allCategories;
    int categoryIndex;

    AdView mAdView;
    MainActivity mainActivity;


    @Override
    public void onResume() {
        super.onResume();
        loadBannerAd();
    }

    public VideosListFragment() {
        // required empty constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos_list, container, false);
        ButterKnife.bind(this, view);
        this.mainActivity = (MainActivity) getActivity();
        AdsLoader.loadBannerAd(mainActivity, view, mainActivity.getAppPurchesPref());
        // Clears the bundle that FragmentVideoPlayBackAndHandles restores from. The next player
        // therefore opens at the tapped index instead of the last one viewed.
        mainActivity.saveFragmentState(null);
        insertExerciseSettingsIntoDB(mainActivity.getAllExercises());
        // Must come before the title and the empty check, which both read allCategories and
        // categoryIndex set here.
        recieverArguments();
        mAdView = view.findViewById(R.id.adView);
        loadBannerAd();
        mainActivity.getSupportActionBar().setTitle(allCategories.get(categoryIndex).getCategoryName());

        RecyclerViewClickHandler recyclerViewClickHandler = new RecyclerViewClickHandler() {

            @Override
            public void onItemClicked(View view, int index) {
                // The new screen gets the tapped row index and this category, replaces the main
                // container and goes on the back stack, so Back returns to this list.
                // commitAllowingStateLoss lets the commit go through even after state has been
                // saved.
                FragmentVideoPlayBackAndHandles fragmentVideoPlayBackAndHandles = new FragmentVideoPlayBackAndHandles();
                Bundle bundle = new Bundle();
                bundle.putInt("videoIndex", index);
                bundle.putInt("categoryIndex", categoryIndex);
                fragmentVideoPlayBackAndHandles.setArguments(bundle);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

                fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
                fragmentTransaction.replace(R.id.fragment_container, fragmentVideoPlayBackAndHandles, FragmentVideoPlayBackAndHandles.class.toString())
                        .addToBackStack(FragmentVideoPlayBackAndHandles.class.toString()).commitAllowingStateLoss();
            }

        };


        // An empty exercise list shows the no_internet view, and no adapter is set on the
        // recycler.
        if (allCategories.get(categoryIndex).getAllExercises().size() == 0) {
            View noInternetConnectionView = view.findViewById(R.id.no_internet);
            noInternetConnectionView.setVisibility(View.VISIBLE);

        } else {

            View noInternetConnectionView = view.findViewById(R.id.no_internet);
            noInternetConnectionView.setVisibility(View.GONE);
            setAdapterToRecyclerView(recyclerViewClickHandler);
        }
        return view;
    }


    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (mAdView != null) {
            mAdView.loadAd(adRequest);
        }
    }

    private void setAdapterToRecyclerView(RecyclerViewClickHandler recyclerViewClickHandler) {
        videosListAdapter = new VideosListAdapter(getActivity(), allExercises, recyclerViewClickHandler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        videosRecyclerView.setLayoutManager(linearLayoutManager);
        videosRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 20 off-screen rows bound before they are recycled.
        videosRecyclerView.setItemViewCacheSize(20);
        videosRecyclerView.setAdapter(videosListAdapter);
    }

    private void recieverArguments() {
        // Reads "index", not "categoryIndex". A missing key gives -1, which the get on the next
        // line receives as an index.
        this.categoryIndex = getArguments().getInt("index", -1);
        this.category = mainActivity.getAllCategories().get(categoryIndex);
        allCategories = mainActivity.getAllCategories();
        this.allExercises = category.getAllExercises();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void insertExerciseSettingsIntoDB(ArrayList<Exercise> exercises) {

        // Inserts settings for each exercise only while "settingsCopied" is false, then sets the
        // flag so later calls skip the loop. If an insert throws partway through, the flag stays
        // unset and the next call inserts every exercise again.
        if (new TinyDB(getActivity()).getBoolean("settingsCopied") == false) {
            DatabaseHelper databaseHelper = new DatabaseHelper(getActivity());
            for (Exercise exercise : exercises) {
                databaseHelper.insertExerciseSettings(exercise);
            }
            new TinyDB(getActivity()).putBoolean("settingsCopied", true);
        }

    }

    /**
     * Implemented by the host activity; onButtonPressed forwards a Uri to it while the fragment is
     * attached.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
