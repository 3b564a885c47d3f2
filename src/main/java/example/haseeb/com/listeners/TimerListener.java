/*
 * Single-method callback invoked when a timer finishes.
 */
package example.haseeb.com.listeners;

public interface TimerListener {
    void onTimeFinished();
}
