/*
 * Counts down the seconds of the current exercise inside FragmentExerciseHandles, which must be
 * the parent fragment and must implement both timer listener interfaces. A start tap opens
 * FragmentStartCounter as a dialog, and onTimeFinised, the BeforeActivityTimerListener callback,
 * starts a CountDownTimer from remainingSecs and dismisses the dialog. Each tick updates
 * remainingSecs and the display. Pause, finish, add-time and reset are reported to the parent,
 * which saves them and can answer through onTimeAdded. onPause cancels a running countdown, and
 * onResume restarts it from the last ticked value.
 */
package example.haseeb.com.videostreaming;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnolin.timelyview.TimelyShortTimeView;
import com.alnolin.timelyview.TimelyTimeView;
import com.ohoussein.playpause.PlayPauseView;

import example.haseeb.com.fragments.FragmentStartCounter;
import example.haseeb.com.listeners.BeforeActivityTimerListener;
import example.haseeb.com.listeners.FragmentTimerCallBackListener;
import example.haseeb.com.listeners.TimerButtonListener;
import example.haseeb.com.listeners.TimerListener;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.activities.MainActivity;

import java.util.ArrayList;

public class FragmentTimer extends Fragment implements FragmentTimerCallBackListener,BeforeActivityTimerListener {


    public static final String TAG = "fragment_timer";
    @BindView(R.id.btn_stop_timer)
    Button btnAddTime;
    @BindView(R.id.btn_reset_timer)
    Button btnResetTimer;
    @BindView(R.id.tv_timer_mins)
    TimelyTimeView tvMins;
    @BindView(R.id.tv_timer_secs)
    TimelyShortTimeView tvSecs;
    @BindView(R.id.btn_start_timer)
    PlayPauseView btnStartTimer;
    /**
     * Both values are in seconds. remainingSecs is the value the next countdown starts from.
     */
    int totalSecs;
    int remainingSecs;
    int currentVideoIndex;
    FragmentExerciseHandles fragmentExerciseHandles;
    Unbinder unbinder;
    TimerButtonListener timerButtonsListener;
    TimerListener timerListener;
    MainActivity mainActivity;
    /**
     * This flag decides whether a tap on the start button opens the dialog or pauses the
     * countdown.
     */
    boolean countDownTimerRunning = false;
    CountDownTimer countDownTimer;
    ToneGenerator toneGenerator;
    /**
     * This is set only when onPause cancels a running countdown, so onResume restarts the
     * countdown in that case alone.
     */
    boolean countDownTimerPausedInOnPause = false;
    FragmentStartCounter fragmentStartCounter;





    public FragmentTimer() {
    }



    @Override
    public void onStart() {
        super.onStart();
        if (fragmentExerciseHandles ==null) {
            fragmentExerciseHandles = ((FragmentExerciseHandles) getParentFragment());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mainActivity = (MainActivity) getActivity();
        tvMins.setTextColor(Color.WHITE);
        tvSecs.setTextColor(Color.WHITE);
        tvMins.setVisibility(View.GONE);
        tvSecs.setTimeFormat(2);
        tvSecs.setSeperatorsTextSize(20);
        fragmentExerciseHandles = ((FragmentExerciseHandles) getParentFragment());
        timerButtonsListener = (TimerButtonListener) getParentFragment();
        timerListener = (TimerListener)getParentFragment();
        // Registering here lets the parent's onAddTimeTapped reach onTimeAdded on this instance.
        fragmentExerciseHandles.setFragmentTimerCallBackListener(this);
        currentVideoIndex = fragmentExerciseHandles.getCurrentVideoIndex();
        totalSecs = getCurrentExercise().getTime();
        remainingSecs = totalSecs;
        setMinsAndSecstoViews(totalSecs);
        btnResetTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is reset to the exercise's default time before the parent is told about
                // the reset.
                totalSecs = getCurrentExercise().getDefaultTime();
                remainingSecs = totalSecs;
                setMinsAndSecstoViews(totalSecs);
                timerButtonsListener.onResetTapped();
            }
        });

        btnStartTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A manual pause clears the flag, so a countdown the user stopped is not restarted
                // by onResume.
                if (!countDownTimerRunning) {
                    showGetReadyDialog();
                } else {
                    pauseTimer();
                    countDownTimerPausedInOnPause = false;
                }
            }
        });

        btnAddTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSecsbyFiveSecs(remainingSecs);
            }
        });

        return view;
    }

    private void showGetReadyDialog() {
        fragmentStartCounter = new FragmentStartCounter();
        fragmentStartCounter.show(getChildFragmentManager(),null);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startTimer() {
        // The parent is told before the countdown starts, so it records the start seconds. This
        // also happens again on every restart from onResume.
        timerButtonsListener.onStartTapped();
        btnAddTime.setVisibility(View.INVISIBLE);
        btnResetTimer.setVisibility(View.INVISIBLE);
        countDownTimerRunning = true;
        // With remainingSecs at 42 this counts down 42000 ms and ticks once a second.
        countDownTimer = new CountDownTimer(remainingSecs * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division, and integer division truncates, so 41950
                // ms left reads as 41.
                remainingSecs = (int) millisUntilFinished / 1000;

                setMinsAndSecstoViews((int) (millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                countDownTimerRunning = false;
                totalSecs = getCurrentExercise().getDefaultTime();
                remainingSecs = totalSecs;
                setMinsAndSecstoViews(totalSecs);
                btnAddTime.setVisibility(View.VISIBLE);
                btnResetTimer.setVisibility(View.VISIBLE);
                btnStartTimer.toggle(true);
                // The tone generator is created on the first finish, reused after that, and
                // released in onDestroy.
                if (toneGenerator == null) {
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                }
                toneGenerator.startTone(ToneGenerator.TONE_CDMA_PIP, 150);
                timerListener.onTimeFinished();
            }
        };
        countDownTimer.start();

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void pauseTimer() {
        countDownTimer.cancel();
        btnStartTimer.toggle(true);
        btnResetTimer.setVisibility(View.VISIBLE);
        btnAddTime.setVisibility(View.VISIBLE);
        countDownTimerRunning = false;
        timerButtonsListener.onPauseTapped(remainingSecs);
    }

    /**
     * The parameter hides the field of the same name. The value is shown as milliseconds, and each
     * call, including each tick, draws the text in a new random colour.
     */
    public void setMinsAndSecstoViews(int totalSecs) {
        tvSecs.setTime(totalSecs * 1000);
        tvSecs.setTextColor(Utils.getRandomColor());


    }

    @Override
    public void onTimeAdded(int seconds) {
        totalSecs = seconds;
        remainingSecs = totalSecs;
        setMinsAndSecstoViews(totalSecs);
    }

    @Override
    public void onTimerStarted() {

    }

    @Override
    public void onTimerPaused() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    /**
     * Both values are updated without redrawing the views.
     */
    public void updateTimeForNewVideo(int exerciseTime) {
        totalSecs = exerciseTime;
        remainingSecs = exerciseTime;
    }

    /**
     * remainingSecs is left unchanged, so the next start still counts from its old value.
     */
    public void updateTotalSecs(int totalSecs) {
        this.totalSecs = totalSecs;
    }


    public void updateSecsbyFiveSecs(int remainingSecs) {
        // The parent adds five seconds, saves the result, and calls back onTimeAdded.
        timerButtonsListener.onAddTimeTapped(remainingSecs);
    }

    @Override
    public void onTimeFinised() {
        startTimer();
        btnStartTimer.toggle(true);
        fragmentStartCounter.dismiss();
        Utils.playWhistleAudio(getActivity());

    }

    @Override
    public void onTimeResetted(int totalSecs) {

    }

    @Override
    public void onPause() {
        if (countDownTimerRunning) {
            countDownTimer.cancel();
            countDownTimerPausedInOnPause = true;
            countDownTimerRunning = false;
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimerPausedInOnPause) {
            countDownTimerPausedInOnPause = false;
            startTimer();
        }
    }

    public Exercise getCurrentExercise() {
        // Re-reads the list from MainActivity on every call, using the parent's current category
        // and video indices, so that it follows previous/next.
        ArrayList<Exercise> exercises = mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex());
        return exercises.get(fragmentExerciseHandles.getCurrentVideoIndex());
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
