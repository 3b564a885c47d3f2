/*
 * Shows a whole-second get-ready countdown in a dialog and tells its parent fragment when it ends.
 * tick is run once from onCreateView. It then re-posts itself on the main-thread handler every
 * second, decrementing secondsLeft each time. onDestroyView cancels it before unbinding the views.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import example.haseeb.com.listeners.BeforeActivityTimerListener;
import example.haseeb.com.videostreaming.R;

/**
 * Get-ready dialog: counts down whole seconds in tvTimer, then tells its parent fragment, which
 * must implement BeforeActivityTimerListener.
 */
public class FragmentStartCounter extends DialogFragment {

    public static final int GET_READY_SECS = 3;

    @BindView(R.id.tv_start_timer)
    TextView tvTimer;
    Unbinder unbinder;
    private final Handler handler = new Handler();
    /**
     * Shared by every tick. With 3, the text reads 3, 2 and 1 at 0, 1 and 2 seconds, and the
     * parent is called at 3 seconds.
     */
    private int secondsLeft = GET_READY_SECS;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                // Shows the value before the post-decrement, so the last number shown is 1, never
                // 0.
                tvTimer.setText(String.valueOf(secondsLeft--));
                handler.postDelayed(this, 1000);
            } else {
                ((BeforeActivityTimerListener) getParentFragment()).onTimeFinised();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_counter_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs only after binding, because the first tick writes to tvTimer straight away.
        tick.run();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A dialog closed early stops the countdown, so the parent is not told.
        handler.removeCallbacks(tick);
        unbinder.unbind();
    }
}
