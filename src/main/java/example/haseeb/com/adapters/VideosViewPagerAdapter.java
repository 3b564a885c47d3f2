/*
 * Gives a ViewPager one playback fragment per exercise, each receiving its Exercise under the key
 * "exercise". fragmentVideoPlayBack holds the fragment most recently built by getItem. The pager
 * may build a neighboring page ahead of time, so that fragment is not always the one on screen.
 */
package example.haseeb.com.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import example.haseeb.com.fragments.FragmentVideoPlayBack;
import example.haseeb.com.models.Exercise;

import java.util.ArrayList;

public class VideosViewPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<Exercise> exercises;
    FragmentVideoPlayBack fragmentVideoPlayBack;

    public VideosViewPagerAdapter(FragmentManager fm, ArrayList<Exercise> exercises) {
        super(fm);
        this.exercises = exercises;
    }

    /**
     * Builds a new fragment on each call and records it in the field before returning it.
     */
    @Override
    public Fragment getItem(int position) {
        fragmentVideoPlayBack = new FragmentVideoPlayBack();
        Bundle data = new Bundle();
        data.putSerializable("exercise", exercises.get(position));
        fragmentVideoPlayBack.setArguments(data);

        return fragmentVideoPlayBack;
    }

    @Override
    public int getCount() {
        // One page per exercise; an empty list gives no pages.
        return exercises.size();
    }

    public FragmentVideoPlayBack getFragmentVideoPlayBack() {
        return fragmentVideoPlayBack;
    }

    /**
     * Lets the caller replace the recorded fragment, e.g. with the one now shown.
     */
    public void setFragmentVideoPlayBack(FragmentVideoPlayBack fragmentVideoPlayBack) {
        this.fragmentVideoPlayBack = fragmentVideoPlayBack;
    }
}
