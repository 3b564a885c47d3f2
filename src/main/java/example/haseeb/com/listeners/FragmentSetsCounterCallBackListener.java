/*
 * Notifications that an Exercise's reps were reset or increased, or that a set was added.
 */
package example.haseeb.com.listeners;

import example.haseeb.com.models.Exercise;

public interface FragmentSetsCounterCallBackListener {

    void onRepsReset(Exercise exercise);
    void onRepsIncreased(Exercise exercise);
    void onSetAdded(Exercise exercise);
}
