/*
 * Connects the five TextView fields of an ExerciseHistoryListAdapter row holder to views of the
 * row layout by id, and clears them again on unbind. Each lookup throws with the quoted field name
 * if the id is absent under source or the view found is not a TextView.
 */
package example.haseeb.com.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class ExerciseHistoryListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ExerciseHistoryListAdapter.MyViewHolder target;

  /**
   * Runs on the UI thread; source is the row's root view under which the ids are searched.
   */
  @UiThread
  public ExerciseHistoryListAdapter$MyViewHolder_ViewBinding(
      ExerciseHistoryListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvExerciseDate = Utils.findRequiredViewAsType(source, R.id.tv_exercise_adapter_date, "field 'tvExerciseDate'", TextView.class);
    target.tvExerciseTime = Utils.findRequiredViewAsType(source, R.id.tv_exercise_adapter_time, "field 'tvExerciseTime'", TextView.class);
    target.tvExerciseDuration = Utils.findRequiredViewAsType(source, R.id.tv_exercise_adapter_duration, "field 'tvExerciseDuration'", TextView.class);
    target.tvExerciseReps = Utils.findRequiredViewAsType(source, R.id.tv_exercise_adapter_reps, "field 'tvExerciseReps'", TextView.class);
    target.tvExerciseName = Utils.findRequiredViewAsType(source, R.id.tv_exercise_adapter_name, "field 'tvExerciseName'", TextView.class);
  }

  /**
   * target is set to null first, so a second unbind throws IllegalStateException instead of
   * clearing twice; nulling the fields drops the holder's references to its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExerciseHistoryListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExerciseDate = null;
    target.tvExerciseTime = null;
    target.tvExerciseDuration = null;
    target.tvExerciseReps = null;
    target.tvExerciseName = null;
  }
}
