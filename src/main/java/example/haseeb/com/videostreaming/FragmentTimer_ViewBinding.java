/*
 * Finds five views inside a given root view and stores them in the fields of a FragmentTimer, then
 * sets those fields back to null on unbind. The constructor has to run before unbind, and unbind
 * works only once per binding.
 */
package example.haseeb.com.videostreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.alnolin.timelyview.TimelyShortTimeView;
import com.alnolin.timelyview.TimelyTimeView;
import com.ohoussein.playpause.PlayPauseView;

public class FragmentTimer_ViewBinding implements Unbinder {
  private FragmentTimer target;

  @UiThread
  public FragmentTimer_ViewBinding(FragmentTimer target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated type. The quoted
    // text names the field in that error.
    target.tvMins = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_timer_mins, "field 'tvMins'", TimelyTimeView.class);
    target.tvSecs = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_timer_secs, "field 'tvSecs'", TimelyShortTimeView.class);
    target.btnStartTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_start_timer, "field 'btnStartTimer'", PlayPauseView.class);
    // btnAddTime is bound to the view with id btn_stop_timer.
    target.btnAddTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_stop_timer, "field 'btnAddTime'", Button.class);
    target.btnResetTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_reset_timer, "field 'btnResetTimer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTimer target = this.target;
    // The first call sets the stored target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once unbinding is done.
    target.tvMins = null;
    target.tvSecs = null;
    target.btnStartTimer = null;
    target.btnAddTime = null;
    target.btnResetTimer = null;
  }
}
