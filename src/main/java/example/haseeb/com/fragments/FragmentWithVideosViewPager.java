/*
 * Hosts a pager with one playback page per exercise of the category chosen by the "categoryIndex"
 * argument, starting at "videoIndex". The parent fragment moves it with changeVideo and reads the
 * position back with getCurrentVideoIndex. It also reaches the current playback fragment through
 * getAdapter.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import example.haseeb.com.adapters.CustomViewPager;
import example.haseeb.com.adapters.VideosViewPagerAdapter;
import example.haseeb.com.models.Category;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.MainActivity;

public class FragmentWithVideosViewPager extends Fragment {

    private CustomViewPager viewPager;
    VideosViewPagerAdapter adapter;
    FragmentVideoPlayBackAndHandles fragmentVideoPlayBackAndHandles;


    MainActivity mainActivity;

    public FragmentWithVideosViewPager() {}

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // inflate views

        View v = inflater.inflate(R.layout.fragment_videos_view_pager, container, false);

        mainActivity = (MainActivity) getActivity();
        fragmentVideoPlayBackAndHandles = (FragmentVideoPlayBackAndHandles) getParentFragment();
        int currentVideoIndex = getArguments().getInt("videoIndex", -1);
        int categoryIndex = getArguments().getInt("categoryIndex", -1);
        viewPager = v.findViewById(R.id.view_pager);
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        adapter = new VideosViewPagerAdapter(getChildFragmentManager(), mainActivity.getAllCategories().get(categoryIndex).getAllExercises());
        viewPager.setPagingEnabled(false);
        viewPager.setAdapter(adapter);
        // -1 means the argument was missing; the pager then stays on page 0.
        if (currentVideoIndex != -1) {
            viewPager.setCurrentItem(currentVideoIndex);
        }

        return v;
    }

    /**
     * increment is +1 or -1 and the move is animated. ViewPager clamps targets past either end, so
     * moving back from page 0 stays on 0.
     */
    public void changeVideo(int increment) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + increment, true);
    }

    public int getCurrentVideoIndex() {
        return viewPager.getCurrentItem();
    }

    public VideosViewPagerAdapter getAdapter() {
        return adapter;
    }
}
