/*
 * Serializable pair of callbacks for taps on the previous and next buttons.
 */
package example.haseeb.com.listeners;

import java.io.Serializable;

public interface ExerciseHandlesButtonsClickListener extends Serializable {
    void onPreviousButtonTapped();
    void onNextButtonTapped();
}
