/*
 * Plays a list of exercises passed in by the launching intent and returns them when the user goes
 * back. onCreate reads the extras and builds one argument bundle with the exercise list and start
 * index. A video pager fragment and a handles fragment both get that bundle. Next and previous
 * taps from the handles fragment move the pager first, copy its index back into currentVideoIndex,
 * swap the handles' timer or counter view to suit the new exercise, and then set which navigation
 * buttons are visible. Lifecycle callbacks suspend, resume and stop playback through the pager's
 * adapter.
 */
package example.haseeb.com.videostreaming.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import example.haseeb.com.fragments.FragmentWithVideosViewPager;
import example.haseeb.com.listeners.ExerciseHandlesButtonsClickListener;
import example.haseeb.com.models.Category;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.FragmentExerciseHandles;
import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;

public class VideoPlayBackActivity extends AppCompatActivity implements ExerciseHandlesButtonsClickListener {

    FragmentWithVideosViewPager fragmentWithVideosViewPager;
    FragmentExerciseHandles fragmentExerciseHandles;

    ArrayList<Exercise> exercises;
    ArrayList<Category> allCategories;
    /**
     * currentVideoIndex is reloaded from the pager after every move, and both indexes default to
     * -1 when the intent lacks them.
     */
    int currentVideoIndex, categoryIndex;
    Category category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play_back);
        // Must run before the bundle is built, because the bundle and both fragments read
        // exercises and currentVideoIndex.
        recieveDataFromPreviousActivity();
        fragmentWithVideosViewPager = new FragmentWithVideosViewPager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercises", exercises);
        bundle.putInt("videoIndex", currentVideoIndex);
        fragmentWithVideosViewPager.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_videos_container, fragmentWithVideosViewPager).commitAllowingStateLoss();

        fragmentExerciseHandles = new FragmentExerciseHandles();
        // Both fragments share the same bundle, so they start on the same exercise and index.
        fragmentExerciseHandles.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_exercise_handles_container, fragmentExerciseHandles).commitAllowingStateLoss();


    }

    private void recieveDataFromPreviousActivity() {
        exercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("exercises");
        // A missing extra leaves -1, which would make exercises.get fail on the first next or
        // previous tap.
        currentVideoIndex = getIntent().getIntExtra("videoIndex", -1);
        categoryIndex = getIntent().getIntExtra("categoryIndex", -1);
        category = (Category) getIntent().getSerializableExtra("category");
        allCategories = (ArrayList<Category>) getIntent().getSerializableExtra("allCategories");

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onNextButtonTapped() {

        // Runs first because it updates currentVideoIndex, which the lines below use to pick the
        // exercise and the button states.
        changeVideoAndHandlesFragment(1);
        fragmentExerciseHandles.setExerciseNameAndDescription(exercises.get(currentVideoIndex));
        // At the last index, next is hidden. For example, with 5 exercises index 4 hides next,
        // while index 2 shows both buttons.
        if (currentVideoIndex==exercises.size()-1){
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.INVISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        }else {

            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPreviousButtonTapped() {
        changeVideoAndHandlesFragment(-1);
        fragmentExerciseHandles.setExerciseNameAndDescription(exercises.get(currentVideoIndex));
        // At index 0, previous is hidden and next stays visible.
        if (currentVideoIndex<=0){
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.INVISIBLE);
        }else {
            fragmentExerciseHandles.getBtnNextVideo().setVisibility(View.VISIBLE);
            fragmentExerciseHandles.getBtnPreviousVideo().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers pass +1 or -1. The pager does the move, and its index is read back rather than
     * computed here.
     */
    public void changeVideoAndHandlesFragment(int incOrDec){
        fragmentWithVideosViewPager.changeVideo(incOrDec);
        currentVideoIndex=fragmentWithVideosViewPager.getCurrentVideoIndex();

        // Reps are tested before time, so an exercise with both reps and time above zero switches
        // to the counter only when the timer is showing. An exercise with neither leaves the
        // current view in place.
        if (exercises.get(currentVideoIndex).getRepsPerSet()>0 && fragmentExerciseHandles.checkTimerFragmentVisible())
            fragmentExerciseHandles.replaceTimerFragmentWithCounter();
         else if (exercises.get(currentVideoIndex).getTime()>0 && fragmentExerciseHandles.checkCounterFragmentVisible())
            fragmentExerciseHandles.replaceCounterFragmentWithTimer();

        // The timer gets the new exercise's time twice: once as its running value and once as the
        // minutes and seconds text.
        if (fragmentExerciseHandles.checkTimerFragmentVisible()){
            fragmentExerciseHandles.getFragmentTimer().updateTimeForNewVideo(exercises.get(currentVideoIndex).getTime());
            fragmentExerciseHandles.getFragmentTimer().setMinsAndSecstoViews(exercises.get(currentVideoIndex).getTime());
        }

        if (fragmentExerciseHandles.checkCounterFragmentVisible()){
            // Separate try blocks keep a failure in the reps text from skipping the history and
            // exercise updates. Any exception is printed and then ignored.
            try {
                fragmentExerciseHandles.getFragmentSetsCounter().updateRepsText();
            }catch (Exception e){
                e.printStackTrace();
            }

            try {
                fragmentExerciseHandles.getFragmentSetsCounter().updateSetsHistoryText();
                fragmentExerciseHandles.getFragmentSetsCounter().updateExercise();
            }catch (Exception e){
                e.printStackTrace();
            }


        }

    }


    public int getCurrentPlayingVideoIndex() {
        return currentVideoIndex;
    }

    public Exercise getSpecificExercise(int index){
        return  exercises.get(index);
    }

    public ArrayList<Exercise> getExercises(){
        return exercises;
    }

    @Override
    public void onBackPressed() {
        // The result carries back the list and category state received in the intent, so the
        // caller can restore its screen.
        Intent intent = new Intent();
        intent.putExtra("exercises", exercises);
        intent.putExtra("categoryIndex", categoryIndex);
        intent.putExtra("category", category);
        intent.putExtra("allCategories", allCategories);
        // The result code is RESULT_FIRST_USER, not RESULT_OK, so the caller must test for it.
        setResult(RESULT_FIRST_USER, intent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception here, for example a missing adapter or playback fragment, is printed and
        // ignored so that the pause still completes.
        try {
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().suspedVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().resumeVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Playback is stopped after super.onDestroy, and any failure is swallowed as it is in
            // onPause and onResume.
            fragmentWithVideosViewPager.getAdapter().getFragmentVideoPlayBack().stopVideoPlayBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
