/*
 * Binds and releases the six view fields of FragmentExerciseHandles. The constructor looks up each
 * id in the inflated view and assigns it as the expected type. unbind sets every one of those
 * fields to null again, so the fragment no longer holds references to views that were destroyed.
 */
package example.haseeb.com.videostreaming;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

public class FragmentExerciseHandles_ViewBinding implements Unbinder {
  private FragmentExerciseHandles target;

  @UiThread
  public FragmentExerciseHandles_ViewBinding(FragmentExerciseHandles target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the view or the view has a
    // different type. The quoted field name is used in that error message.
    target.btnNextVideo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_next_video, "field 'btnNextVideo'", Button.class);
    target.btnPreviousVideo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_previous_video, "field 'btnPreviousVideo'", Button.class);
    target.tvExerciseName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_exercise_name, "field 'tvExerciseName'", TextView.class);
    target.tvExerciseDescription = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_exercise_description, "field 'tvExerciseDescription'", TextView.class);
    target.btnExerciseHistory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_exercise_history, "field 'btnExerciseHistory'", ImageView.class);
    target.coordinatorLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.handles_coordinator_layout, "field 'coordinatorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentExerciseHandles target = this.target;
    // target is cleared before the fields, so a second unbind throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNextVideo = null;
    target.btnPreviousVideo = null;
    target.tvExerciseName = null;
    target.tvExerciseDescription = null;
    target.btnExerciseHistory = null;
    target.coordinatorLayout = null;
  }
}
