/*
 * Button-tap callbacks for a sets counter, each passing the affected Exercise: increase reps,
 * reset sets, complete a set.
 */
package example.haseeb.com.listeners;

import example.haseeb.com.models.Exercise;

public interface FragmentSetsCounterButtonsListener {

    void onIncreaseRepsTapped(Exercise exercise);
    void onSetsResetTapped(Exercise exercise);
    void onSetcompletedTapped(Exercise exercise);
}
