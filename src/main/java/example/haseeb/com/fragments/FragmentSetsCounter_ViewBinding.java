/*
 * Fills FragmentSetsCounter's three buttons and two text views from the inflated layout by id and
 * type, and clears them on unbind. Each lookup uses ButterKnife's required-view helper, so a
 * missing or mistyped view fails construction. unbind nulls every bound field and may be called
 * only once; a second call throws IllegalStateException.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class FragmentSetsCounter_ViewBinding implements Unbinder {
  private FragmentSetsCounter target;

  @UiThread
  public FragmentSetsCounter_ViewBinding(FragmentSetsCounter target, View source) {
    this.target = target;

    target.tvSetsCounter = Utils.findRequiredViewAsType(source, R.id.tv_sets_counter, "field 'tvSetsCounter'", TextView.class);
    target.btnSetCompleted = Utils.findRequiredViewAsType(source, R.id.btn_set_completed, "field 'btnSetCompleted'", Button.class);
    target.btnResetSets = Utils.findRequiredViewAsType(source, R.id.btn_set_reset, "field 'btnResetSets'", Button.class);
    target.btnAddReps = Utils.findRequiredViewAsType(source, R.id.btn_increase_reps, "field 'btnAddReps'", Button.class);
    target.tvSetsHistory = Utils.findRequiredViewAsType(source, R.id.tv_sets_history, "field 'tvSetsHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetsCounter target = this.target;
    // target is cleared before the fields are nulled, which is how a repeated unbind is detected
    // and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSetsCounter = null;
    target.btnSetCompleted = null;
    target.btnResetSets = null;
    target.btnAddReps = null;
    target.tvSetsHistory = null;
  }
}
