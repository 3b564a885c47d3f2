/*
 * Timer button callbacks; pause reports the remaining time, and add-time reports the updated time.
 */
package example.haseeb.com.listeners;

public interface TimerButtonListener {
     void onStartTapped();
     void onResetTapped();
     void onPauseTapped(int remainingTime);
    void onAddTimeTapped(int timeUpdated);
}
