/*
 * Timer state notifications: reset to a number of seconds, paused, started, or seconds added.
 */
package example.haseeb.com.listeners;

public interface FragmentTimerCallBackListener {
    void onTimeResetted(int timeInSec);
    void onTimerPaused();
    void onTimerStarted();
    void onTimeAdded(int seconds);
}
