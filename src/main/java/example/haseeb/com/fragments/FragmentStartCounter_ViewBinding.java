/*
 * Fills FragmentStartCounter's tvTimer field with the TextView found under tv_start_timer, and
 * nulls it on unbind. A second unbind throws IllegalStateException.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class FragmentStartCounter_ViewBinding implements Unbinder {
  private FragmentStartCounter target;

  @UiThread
  public FragmentStartCounter_ViewBinding(FragmentStartCounter target, View source) {
    this.target = target;

    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_start_timer, "field 'tvTimer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStartCounter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call sees null and throws.
    this.target = null;

    target.tvTimer = null;
  }
}
