/*
 * Hosts the video pager and the exercise-handles panel for one category and keeps the two in step
 * on the same exercise. The current video index and category index come from the activity's stored
 * bundle when one exists, and otherwise from the fragment arguments. Both children get these
 * indices when they are first added. onDestroyView writes the indices back to the activity, so a
 * recreated view resumes on the same video. Next and previous taps from the handles panel move the
 * pager, read the index back, load that exercise's settings, and switch or refresh the timer or
 * counter view and the navigation buttons. Pause, resume and destroy are passed on to the playback
 * fragment held by the pager's adapter.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import example.haseeb.com.DatabaseHelper;
import example.haseeb.com.listeners.ExerciseHandlesButtonsClickListener;
import example.haseeb.com.models.Category;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.FragmentExerciseHandles;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.MainActivity;

import java.util.ArrayList;

public class FragmentVideoPlayBackAndHandles extends Fragment implements ExerciseHandlesButtonsClickListener {

    private FragmentWithVideosViewPager fragmentWithVideosViewPager;
    private FragmentExerciseHandles fragmentExerciseHandles;
    private Category category;



    /**
     * Index into the activity's category list; it is -1 when the argument is missing, and
     * recieveArguments then indexes the list with it.
     */
    private int categoryIndex;


    MainActivity mainActivity;
    /**
     * Position in the category's exercise list; after each move it is reread from the pager rather
     * than incremented here.
     */
    int currentVideoIndex;

    ArrayList<Category> allCategories;

    DatabaseHelper databaseHelper;

    public FragmentVideoPlayBackAndHandles() {

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys go into the system's saved state. onCreateView, however, restores from the
        // activity's stored bundle and not from this outState.
        outState.putInt("videoIndex", currentVideoIndex);
        outState.putInt("categoryIndex", categoryIndex);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_fragment_video_play_back_and_handles, container, false);

        mainActivity = ((MainActivity) getActivity());
        databaseHelper = new DatabaseHelper(getActivity());
        // This bundle is written by onDestroyView and set to null by VideosListFragment. Opening a
        // fresh exercise from the list therefore falls back to the arguments.
        Bundle savedArguments = mainActivity.getSavedFragmentState();
        recieveArguments(savedArguments);
        // Children that the child manager kept from an earlier view of this fragment are reused,
        // not added a second time.
        fragmentWithVideosViewPager = (FragmentWithVideosViewPager) getChildFragmentManager().findFragmentById(R.id.fragment_videos_container);
        fragmentExerciseHandles = (FragmentExerciseHandles) getChildFragmentManager().findFragmentById(R.id.fragment_exercise_handles_container);
        // Both children get the same bundle, so the pager and the handles panel start on the same
        // exercise.
        Bundle bundle = new Bundle();
        bundle.putInt("videoIndex", currentVideoIndex);
        bundle.putInt("categoryIndex", categoryIndex);
        if (fragmentWithVideosViewPager == null) {
            fragmentWithVideosViewPager = new FragmentWithVideosViewPager();
            fragmentWithVideosViewPager.setArguments(bundle);
            getChildFragmentManager().beginTransaction().add(R.id.fragment_videos_container, fragmentWithVideosViewPager).commit();
        }
        // get exercise settings of the current video to update UI related to exercise handles.
        databaseHelper.getExerciseSettings(mainActivity.getAllExercises(categoryIndex).get(currentVideoIndex));
        if (fragmentExerciseHandles == null) {
            fragmentExerciseHandles = new FragmentExerciseHandles();
            fragmentExerciseHandles.setArguments(bundle);
            this.getChildFragmentManager().beginTransaction().add(R.id.fragment_exercise_handles_container, fragmentExerciseHandles).commit();
        }
        return v;
    }


    /**
     * Stored values take precedence over arguments. Example: with no stored bundle and arguments
     * {videoIndex 3, categoryIndex 1}, the video index becomes 3 and the category becomes the
     * activity's category 1. If the stored bundle lacks a key, that key reads as 0.
     */
    private void recieveArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            this.currentVideoIndex = getArguments().getInt("videoIndex", -1);
            this.categoryIndex = getArguments().getInt("categoryIndex", -1);
        } else {
            this.currentVideoIndex = savedInstanceState.getInt("videoIndex");
            this.categoryIndex = savedInstanceState.getInt("categoryIndex");
        }
        this.category = mainActivity.getAllCategories().get(categoryIndex);
        allCategories = mainActivity.getAllCategories();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onNextButtonTapped() {
        // The change must run first, because the name, description and button checks below use the
        // updated currentVideoIndex.
        changeVideoAndHandlesFragment(1);
        fragmentExerciseHandles.setExerciseNameAndDescription(mainActivity.getAllExercises(categoryIndex).get(currentVideoIndex));

        // Example: with 5 exercises, moving forward to index 4 (size - 1) hides Next. Any other
        // index shows both buttons.
        if(currentVideoIndex == mainActivity.getAllExercises(categoryIndex).size() - 1) {
            // last video: hide the forward button
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.INVISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        } else {
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPreviousButtonTapped() {
        changeVideoAndHandlesFragment(-1);
        fragmentExerciseHandles.setExerciseNameAndDescription(mainActivity.getAllExercises(categoryIndex).get(currentVideoIndex));
        // Example: moving back from index 1 to 0 hides Previous and leaves Next visible.
        if(currentVideoIndex <= 0) {
            // first video: hide the backward button
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.INVISIBLE);
        } else {
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        }
    }


    /**
     * incOrDec is +1 or -1. The index is read back from the pager, and ViewPager clamps
     * out-of-range targets, so the index stays a valid page. The same index is then pushed to the
     * handles panel, and the exercise settings are loaded before the view branch is chosen.
     */
    public void changeVideoAndHandlesFragment(int incOrDec) {
        fragmentWithVideosViewPager.changeVideo(incOrDec);
        currentVideoIndex = fragmentWithVideosViewPager.getCurrentVideoIndex();
        fragmentExerciseHandles.setCurrentVideoIndex(currentVideoIndex);
        Exercise currentExercise = mainActivity.getAllExercises(categoryIndex).get(currentVideoIndex);
        databaseHelper.getExerciseSettings(currentExercise);
        // Branches are checked in order. A reps exercise with the timer showing swaps to the
        // counter, and a timed exercise with the counter showing swaps to the timer. Otherwise the
        // view that already matches is refreshed. Example: getTime() 30 with the timer visible
        // takes the third branch and sets the timer to 30. An exercise with neither reps nor time
        // above 0 changes no view.
        if(currentExercise.getRepsPerSet() > 0 && fragmentExerciseHandles.checkTimerFragmentVisible()){
            fragmentExerciseHandles.replaceTimerFragmentWithCounter();
        } else if(currentExercise.getTime() > 0 && fragmentExerciseHandles.checkCounterFragmentVisible()) {
            fragmentExerciseHandles.replaceCounterFragmentWithTimer();
        } else if(currentExercise.getTime() > 0 &&  fragmentExerciseHandles.checkTimerFragmentVisible()){
            fragmentExerciseHandles.getFragmentTimer().updateTimeForNewVideo(currentExercise.getTime());
            fragmentExerciseHandles.getFragmentTimer().setMinsAndSecstoViews(currentExercise.getTime());
            fragmentExerciseHandles.setExerciseNameAndDescription(currentExercise);
        } else if(currentExercise.getRepsPerSet() > 0 && fragmentExerciseHandles.checkCounterFragmentVisible()) {
            fragmentExerciseHandles.getFragmentSetsCounter().updateNewExercise(currentExercise);
            // Each counter refresh is caught on its own, so a failure in the history text still
            // lets the reps text and the name update.
            try {
                fragmentExerciseHandles.getFragmentSetsCounter().updateSetsHistoryText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fragmentExerciseHandles.getFragmentSetsCounter().updateRepsText();
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragmentExerciseHandles.setExerciseNameAndDescription(currentExercise);
        }

    }

    public int getCurrentPlayingVideoIndex() {
        return currentVideoIndex;
    }

    /**
     * index is a position in the current category's exercise list; no range check is done here.
     */
    public Exercise getSpecificExercise(int index) {
        return mainActivity.getAllExercises(categoryIndex).get(index);
    }

    public ArrayList<Exercise> getExercises() {
        return mainActivity.getAllExercises(categoryIndex);
    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // The whole chain is guarded, so pausing goes ahead even when the pager, its adapter
            // or the playback fragment is not available. Suspending stops and resets the player.
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().suspedVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().resumeVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().stopVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stores the indices in the activity so that the next onCreateView, for example after
        // returning from the back stack, reopens the same video.
        Bundle bundle = new Bundle();
        bundle.putInt("videoIndex", currentVideoIndex);
        bundle.putInt("categoryIndex", categoryIndex);
        mainActivity.saveFragmentState(bundle);
    }


    public int getCategoryIndex() {
        return categoryIndex;
    }

    public int getCurrentVideoIndex() {
        return this.currentVideoIndex;
    }

}
