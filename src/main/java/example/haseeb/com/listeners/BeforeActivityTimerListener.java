/*
 * Single-method callback, invoked when a timer has run out.
 */
package example.haseeb.com.listeners;

public interface BeforeActivityTimerListener {
    void onTimeFinised();
}
