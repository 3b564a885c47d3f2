/*
 * Rep and set counter for the exercise the parent fragment is currently showing. The parent must
 * be a FragmentExerciseHandles. It receives button taps through FragmentSetsCounterButtonsListener
 * and answers through FragmentSetsCounterCallBackListener, whose callbacks refresh the text views.
 * Both text updates re-read the exercise from MainActivity's list using the parent's category and
 * video index, while the exercise field is the object handed to the parent on taps. Reps are also
 * saved in TinyDB under the exercise name plus " reps".
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import example.haseeb.com.listeners.FragmentSetsCounterButtonsListener;
import example.haseeb.com.listeners.FragmentSetsCounterCallBackListener;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.FragmentExerciseHandles;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.TinyDB;
import example.haseeb.com.videostreaming.Utils;
import example.haseeb.com.videostreaming.activities.MainActivity;

public class FragmentSetsCounter extends Fragment implements FragmentSetsCounterCallBackListener {

    public static final String TAG = "fragment_sets_counter";

    Unbinder unbinder;
    @BindView(R.id.tv_sets_counter)
    TextView tvSetsCounter;
    @BindView(R.id.btn_set_completed)
    Button btnSetCompleted;
    @BindView(R.id.btn_set_reset)
    Button btnResetSets;
    @BindView(R.id.btn_increase_reps)
    Button btnAddReps;
    @BindView(R.id.tv_sets_history)
    TextView tvSetsHistory;
    Exercise exercise;
    FragmentSetsCounterButtonsListener fragmentSetsCounterButtonsListener;
    FragmentExerciseHandles fragmentExerciseHandles;
    MainActivity mainActivity;
    TinyDB tinyDB;


    @Override
    public void onStart() {
        super.onStart();
        // Makes sure mainActivity is set before the update methods dereference it.
        if(mainActivity == null){
            mainActivity = (MainActivity) getActivity();
        }
        // Any exception, such as an index outside the activity's list, is printed and the views
        // keep their previous text.
        try {
            updateRepsText();
            updateSetsHistoryText();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sets_counter_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        tinyDB = new TinyDB(getActivity());
        // Throws if there is no parent or the parent is not a FragmentExerciseHandles. The same
        // parent object serves as the button listener, and it is told to call back into this
        // fragment.
        fragmentExerciseHandles = (FragmentExerciseHandles) getParentFragment();
        fragmentSetsCounterButtonsListener = fragmentExerciseHandles;
        fragmentExerciseHandles.setFragmentSetsCounterCallBackListener(this);
        tvSetsCounter.setTextColor(Utils.getRandomColor());
        tvSetsHistory.setVisibility(View.GONE);
        mainActivity = (MainActivity) getActivity();
        // Selects by category index, then by video index. This lookup sits outside the try block,
        // so an out-of-range index fails view creation.
        exercise = mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex()).get(
                fragmentExerciseHandles.getCurrentVideoIndex()
        );
        // Failures here are swallowed silently. onViewCreated and onStart run the same updates
        // again and print their failures.
        try {
            updateSetsHistoryText();
            updateRepsText();
        } catch (Exception e) {

        }

        btnAddReps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The parent handles the tap first. The reps from the exercise field are then
                // copied onto the list element, the text is refreshed, and the value is persisted,
                // in that order.
                fragmentSetsCounterButtonsListener.onIncreaseRepsTapped(exercise);

                // update reps in arraylist also
                mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex()).get(
                        fragmentExerciseHandles.getCurrentVideoIndex()).setRepsPerSet(exercise.getRepsPerSet());
                try {
                    updateRepsText();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The key is built from the name; for example "Squat" gives "Squat reps".
                // Exercises with the same name therefore share one stored value.
                tinyDB.putInt(exercise.getName()+" reps",exercise.getRepsPerSet());

            }
        });

        btnResetSets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragmentSetsCounterButtonsListener.onSetsResetTapped(exercise);
            }
        });

        btnSetCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fragmentSetsCounterButtonsListener.onSetcompletedTapped(exercise);
            }
        });
        return view;
    }


    /**
     * Reads from the activity's list, not from the exercise field, so the text reflects the list
     * element. Callers wrap the call because it declares Exception.
     */
    public void updateSetsHistoryText() throws Exception {
        Exercise exercise = mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex()).get(
                fragmentExerciseHandles.getCurrentVideoIndex());
        tvSetsHistory.setText(exercise.getSetsString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void updateRepsText() throws Exception {
        Exercise exercise = mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex()).get(
                fragmentExerciseHandles.getCurrentVideoIndex());
        // The null check only skips setting the text. The colour still changes on every call.
        if (exercise != null) {
            tvSetsCounter.setText(exercise.getRepsPerSet() + "");
        }
        tvSetsCounter.setTextColor(Utils.getRandomColor());
    }

    /**
     * Re-syncs the exercise field with the list element at the parent's current indexes.
     */
    public void updateExercise(){
        this.exercise = mainActivity.getAllExercises(fragmentExerciseHandles.getCategoryIndex()).get(
                fragmentExerciseHandles.getCurrentVideoIndex());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            updateRepsText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            updateSetsHistoryText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the exercise field directly to the given object, without consulting the activity's
     * list.
     */
    public void updateNewExercise(Exercise exercise) {
        this.exercise = exercise;
    }

    @Override
    public void onRepsIncreased(Exercise exercise) {
        try {
            updateSetsHistoryText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            updateRepsText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given exercise and refreshes only the reps text. The history text stays as it
     * was.
     */
    @Override
    public void onRepsReset(Exercise exercise) {
        this.exercise = exercise;
        try {
            updateRepsText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSetAdded(Exercise exercise) {
        this.exercise = exercise;
        try {
            updateSetsHistoryText();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
