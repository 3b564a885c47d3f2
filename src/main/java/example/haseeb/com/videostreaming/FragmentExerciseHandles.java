/*
 * Shows the name and description of the current exercise in a category and hosts one child
 * fragment, either a countdown timer or a sets counter, chosen from that exercise's stored time
 * and reps. The children report button taps back here through the timer and counter listener
 * interfaces. Each handler changes the Exercise at currentVideoIndex in the list taken from
 * MainActivity, writes it through DatabaseHelper, and may call the child back through the
 * registered callback listener. Previous and next taps are passed on to the parent fragment.
 * onCreateView must run first, because it sets the list, the database helper and the bound views
 * that every handler uses.
 */
package example.haseeb.com.videostreaming;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import example.haseeb.com.DatabaseHelper;
import example.haseeb.com.fragments.FragmentSetsCounter;
import example.haseeb.com.fragments.FragmentVideoPlayBackAndHandles;
import example.haseeb.com.listeners.ExerciseHandlesButtonsClickListener;
import example.haseeb.com.listeners.FragmentSetsCounterButtonsListener;
import example.haseeb.com.listeners.FragmentSetsCounterCallBackListener;
import example.haseeb.com.listeners.FragmentTimerCallBackListener;
import example.haseeb.com.listeners.TimerButtonListener;
import example.haseeb.com.listeners.TimerListener;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.activities.ExerciseHistoryActivity;
import example.haseeb.com.videostreaming.activities.MainActivity;
import example.haseeb.com.videostreaming.utils.AdsLoader;

import java.util.ArrayList;

public class FragmentExerciseHandles extends Fragment implements TimerButtonListener, TimerListener,
        FragmentSetsCounterButtonsListener {

    MainActivity mainActivity;
    FragmentVideoPlayBackAndHandles fragmentVideoPlayBackAndHandles;
    @BindView(R.id.btn_next_video)
    Button btnNextVideo;
    @BindView(R.id.btn_previous_video)
    Button btnPreviousVideo;
    @BindView(R.id.tv_exercise_name)
    TextView tvExerciseName;
    @BindView(R.id.tv_exercise_description)
    TextView tvExerciseDescription;
    @BindView(R.id.btn_exercise_history)
    ImageView btnExerciseHistory;
    FragmentTimer fragmentTimer;
    FragmentSetsCounter fragmentSetsCounter;
    ExerciseHandlesButtonsClickListener exerciseHandleButtonsClickListener;
    Unbinder unbinder;
    /**
     * These are positions into MainActivity's data. They are copied from the parent in
     * onCreateView and afterwards change only through the two setters.
     */
    int currentVideoIndex, categoryIndex;
    ArrayList<Exercise> exercises;
    /**
     * This is the timer child. It is assigned in onCreateView, and FragmentTimer also registers
     * itself here through setFragmentTimerCallBackListener when its view is created.
     */
    FragmentTimerCallBackListener fragmentTimerCallBackListener;
    /**
     * This is assigned only through setFragmentSetsCounterCallBackListener. The three sets-counter
     * handlers call it without a null check.
     */
    FragmentSetsCounterCallBackListener fragmentSetsCounterCallBackListener;
    DatabaseHelper databaseHelper;
    @BindView(R.id.handles_coordinator_layout)
    LinearLayout coordinatorLayout;
    TinyDB tinyDB;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_handles, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The parent fragment must implement ExerciseHandlesButtonsClickListener and also be a
        // FragmentVideoPlayBackAndHandles, and the host activity must be a MainActivity. Otherwise
        // these casts throw ClassCastException.
        exerciseHandleButtonsClickListener = (ExerciseHandlesButtonsClickListener) getParentFragment();
        fragmentVideoPlayBackAndHandles = (FragmentVideoPlayBackAndHandles) getParentFragment();
        mainActivity = (MainActivity) getActivity();
        databaseHelper = new DatabaseHelper(getActivity());
        AdsLoader.loadBannerAd(mainActivity,view,mainActivity.getAppPurchesPref());
        // The indices are read from the parent only once, here. Later changes arrive through
        // setCurrentVideoIndex and setCategoryIndex.
        currentVideoIndex = fragmentVideoPlayBackAndHandles.getCurrentVideoIndex();
        categoryIndex = fragmentVideoPlayBackAndHandles.getCategoryIndex();
        exercises = mainActivity.getAllExercises(categoryIndex);
        tinyDB = new TinyDB(getActivity());

        // get throws IndexOutOfBoundsException if currentVideoIndex is not a valid position in the
        // category's list.
        setExerciseNameAndDescription(exercises.get(currentVideoIndex));

        btnNextVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseHandleButtonsClickListener.onNextButtonTapped();
            }
        });

        btnPreviousVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exerciseHandleButtonsClickListener.onPreviousButtonTapped();
            }
        });

        // Time takes precedence over reps. With time 45 and repsPerSet 10 the timer is loaded;
        // with time 0 and reps 10 the sets counter is loaded; with both at 0 no child is loaded.
        if (exercises.get(currentVideoIndex).getTime()>0) {
            fragmentTimer = (FragmentTimer) Utils.loadTimerFragment(getChildFragmentManager(),
                    exercises.get(currentVideoIndex).getTime());
        }else if (exercises.get(currentVideoIndex).getRepsPerSet()>0){
            fragmentSetsCounter = (FragmentSetsCounter) Utils.loadSetsCounterFragment(getChildFragmentManager(),currentVideoIndex);
        }

        // On a first creation, fragmentTimer is non-null here only if the timer branch above ran.
        fragmentTimerCallBackListener = fragmentTimer;
        // With only one exercise in the category there is nowhere to move to, so previous and next
        // are hidden.
        if (exercises.size() == 1) {
            btnNextVideo.setVisibility(View.INVISIBLE);
            btnPreviousVideo.setVisibility(View.INVISIBLE);
        }

        btnExerciseHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history screen gets every saved record for this exercise's name. The
                // ArrayList is sent through the Serializable overload of putExtra, together with
                // the boolean extra "sEH".
                ArrayList<Exercise> exerciseArrayList = new DatabaseHelper(getActivity()).
                        getAllExercises(false, exercises.get(currentVideoIndex).getName(), null);
                Intent intent = new Intent(getActivity(), ExerciseHistoryActivity.class);
                intent.putExtra("exercises", exerciseArrayList);
                intent.putExtra("sEH", true);
                startActivity(intent);

            }
        });
        return view;
    }


    public void setExerciseNameAndDescription(Exercise exercise) {
        tvExerciseName.setText(exercise.getName());
        tvExerciseDescription.setText(exercise.getDescription());
    }

    @Override
    public void onPauseTapped(int remainingSeconds) {
        Exercise exercise = exercises.get(currentVideoIndex);
        exercise.setTime(remainingSeconds);
        exercise.setExerciseEndSeconds(remainingSeconds);
        databaseHelper.insertExercise(exercise);
        databaseHelper.updateExerciseSettings(exercise);
        Snackbar.make(coordinatorLayout, "Time Saved", Snackbar.LENGTH_SHORT).show();
        btnNextVideo.setVisibility(View.VISIBLE);
        btnPreviousVideo.setVisibility(View.VISIBLE);

    }

    @Override
    public void onStartTapped() {
        Exercise exercise = exercises.get(currentVideoIndex);
        exercise.setExerciseStartSeconds(exercise.getTime());
        btnNextVideo.setVisibility(View.INVISIBLE);
        btnPreviousVideo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onIncreaseRepsTapped(Exercise exercise) {
        exercises.get(currentVideoIndex).setRepsPerSet(exercise.getRepsPerSet() + 1);
        databaseHelper.updateExerciseSettings(exercises.get(currentVideoIndex));
        fragmentSetsCounterCallBackListener.onRepsIncreased(exercises.get(currentVideoIndex));
    }

    @Override
    public void onSetcompletedTapped(Exercise exercise1) {
        Exercise exercise = exercises.get(currentVideoIndex);
        exercise.setSetsCompleted(exercise.getSetsCompleted() + 1);
        exercise.setSetsString(exercise.getSetsString().concat(exercise.getRepsPerSet() + "-"));
        exercise.setExerciseDate(Utils.getCurrentDate());
        exercise.setExerciseTime(Utils.getCurrentTime());
        databaseHelper.insertExercise(exercise);
        fragmentSetsCounterCallBackListener.onSetAdded(exercise);
        Snackbar.make(coordinatorLayout, "Set Saved", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onSetsResetTapped(Exercise exercise) {
        exercises.get(currentVideoIndex).setRepsPerSet(exercise.getDefaultNoOfReps());
        databaseHelper.updateExerciseSettings(exercise);
        fragmentSetsCounterCallBackListener.onRepsReset(exercises.get(currentVideoIndex));
    }

    @Override
    public void onResetTapped() {
        int index = fragmentVideoPlayBackAndHandles.getCurrentPlayingVideoIndex();
        Exercise exercise = exercises.get(index);
        if (tinyDB.getBoolean(exercise.getName())) {
            tinyDB.putInt(exercise.getName() + " remaining secs", 60);
        }
        exercise.setTime(exercise.getDefaultTime());
    }

    @Override
    public void onAddTimeTapped(int remainingSecs) {
        Exercise exercise = exercises.get(currentVideoIndex);
        exercise.setTime(remainingSecs + 5);
        databaseHelper.updateExerciseSettings(exercises.get(currentVideoIndex));
        fragmentTimerCallBackListener.onTimeAdded(exercises.get(currentVideoIndex).getTime());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The new timer starts from the stored time of the exercise at the parent's currently playing
     * index, and fragmentTimer then refers to the new fragment.
     */
    public void replaceCounterFragmentWithTimer() {
        int index = fragmentVideoPlayBackAndHandles.getCurrentPlayingVideoIndex();
        Exercise exercise = exercises.get(index);
        fragmentTimer = (FragmentTimer) Utils.loadTimerFragment(getChildFragmentManager(),
                exercise.getTime());
    }
    public void replaceTimerFragmentWithCounter(){
        fragmentSetsCounter = (FragmentSetsCounter) Utils.loadSetsCounterFragment(getChildFragmentManager(),
                fragmentVideoPlayBackAndHandles.getCurrentPlayingVideoIndex());
    }

    /**
     * This returns false when no timer was ever loaded. Otherwise it uses Fragment.isVisible,
     * which needs the fragment added, not hidden and with an attached, visible view.
     */
    public boolean checkTimerFragmentVisible(){
        if (fragmentTimer!=null){
            return fragmentTimer.isVisible();
        }
        return false;
    }
    public boolean checkCounterFragmentVisible(){
        if (fragmentSetsCounter!=null){
            return fragmentSetsCounter.isVisible();
        }
        return false;
    }



    public Button getBtnNextVideo() {
        return btnNextVideo;
    }

    public void setBtnNextVideo(Button btnNextVideo) {
        this.btnNextVideo = btnNextVideo;
    }

    public Button getBtnPreviousVideo() {
        return btnPreviousVideo;
    }

    public void setBtnPreviousVideo(Button btnPreviousVideo) {
        this.btnPreviousVideo = btnPreviousVideo;
    }

    public FragmentTimer getFragmentTimer() {
        return fragmentTimer;
    }

    public FragmentSetsCounter getFragmentSetsCounter() {
        return fragmentSetsCounter;
    }

    public int getCategoryIndex() {
        return categoryIndex;
    }

    public int getCurrentVideoIndex() {
        return currentVideoIndex;
    }

    @Override
    public void onTimeFinished() {

        Exercise exercise = exercises.get(currentVideoIndex);
        exercise.setTime(exercise.getDefaultTime());
        exercise.setExerciseEndSeconds(0);
        databaseHelper.insertExercise(exercise);
        databaseHelper.updateExerciseSettings(exercise);
        Snackbar.make(coordinatorLayout, "Time Saved", Snackbar.LENGTH_SHORT).show();
        if (mainActivity.getAllCategories().get(categoryIndex).getAllExercises().size() > 1) {
            btnNextVideo.setVisibility(View.VISIBLE);
            btnPreviousVideo.setVisibility(View.VISIBLE);
        }
        Utils.playWhistleAudio(getActivity());
    }

    /**
     * This only stores the index. The name, description, child fragment and exercise list are not
     * refreshed here.
     */
    public void setCurrentVideoIndex(int currentVideoIndex) {
        this.currentVideoIndex = currentVideoIndex;
    }

    /**
     * The exercise list is not reloaded, so the handlers keep indexing into the list loaded in
     * onCreateView.
     */
    public void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public void setFragmentSetsCounterCallBackListener(FragmentSetsCounterCallBackListener fragmentSetsCounterCallBackListener) {
        this.fragmentSetsCounterCallBackListener = fragmentSetsCounterCallBackListener;
    }


    public void setFragmentTimerCallBackListener(FragmentTimerCallBackListener fragmentTimerCallBackListener) {
        this.fragmentTimerCallBackListener = fragmentTimerCallBackListener;
    }
}
