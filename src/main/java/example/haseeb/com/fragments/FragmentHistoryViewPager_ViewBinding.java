/*
 * Fills FragmentHistoryViewPager's viewPager and tabLayout fields from views in the inflated
 * layout, and clears them again. The constructor looks each view up by id and type through
 * ButterKnife's helper, which fails if the view is absent or of the wrong class. unbind nulls both
 * fields and can succeed only once.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class FragmentHistoryViewPager_ViewBinding implements Unbinder {
  private FragmentHistoryViewPager target;

  @UiThread
  public FragmentHistoryViewPager_ViewBinding(FragmentHistoryViewPager target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.history_view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.history_tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHistoryViewPager target = this.target;
    // target is nulled right after this check, so a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
