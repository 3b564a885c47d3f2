/*
 * Connects FragmentWithDatesRecyclerView to its inflated layout. The constructor stores the
 * fragment and fills its recyclerView from the dates list id, and unbind() later clears that
 * field.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

/**
 * Binds FragmentWithDatesRecyclerView's recyclerView by id; a second unbind() throws.
 */
public class FragmentWithDatesRecyclerView_ViewBinding implements Unbinder {
  private FragmentWithDatesRecyclerView target;

  @UiThread
  public FragmentWithDatesRecyclerView_ViewBinding(FragmentWithDatesRecyclerView target, View source) {
    this.target = target;

    // Fails with an exception naming field 'recyclerView' when the layout has no
    // R.id.dates_recycler_view view, or when that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dates_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWithDatesRecyclerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so after unbind() the fragment's recyclerView is null
    // and must not be touched.
    this.target = null;

    target.recyclerView = null;
  }
}
