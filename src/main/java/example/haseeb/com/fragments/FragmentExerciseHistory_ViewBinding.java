/*
 * Binds the five header TextViews of FragmentExerciseHistory by view id and sets them back to null
 * on unbind. Each lookup throws if its view is missing or has another type, and the message names
 * the field. unbind can run only once, because a second call throws IllegalStateException.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class FragmentExerciseHistory_ViewBinding implements Unbinder {
  private FragmentExerciseHistory target;

  @UiThread
  public FragmentExerciseHistory_ViewBinding(FragmentExerciseHistory target, View source) {
    this.target = target;

    target.tvExerciseTitle = Utils.findRequiredViewAsType(source, R.id.tv_exercise_title, "field 'tvExerciseTitle'", TextView.class);
    target.tvExerciseCategory = Utils.findRequiredViewAsType(source, R.id.tv_exercise_category, "field 'tvExerciseCategory'", TextView.class);
    target.tvTotalDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_duration_title, "field 'tvTotalDurationTitle'", TextView.class);
    target.tvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'tvTotalDuration'", TextView.class);
    target.tvTotalSets = Utils.findRequiredViewAsType(source, R.id.tv_total_sets, "field 'tvTotalSets'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentExerciseHistory target = this.target;
    // target is cleared before the fields, so a repeated call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExerciseTitle = null;
    target.tvExerciseCategory = null;
    target.tvTotalDurationTitle = null;
    target.tvTotalDuration = null;
    target.tvTotalSets = null;
  }
}
