/*
 * Generated ButterKnife view binding for VideosListFragment: the constructor finds the videos
 * RecyclerView in the given root view and stores it in the fragment's field. unbind() clears both
 * that field and the stored target.
 */
package example.haseeb.com.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class VideosListFragment_ViewBinding implements Unbinder {
  private VideosListFragment target;

  @UiThread
  public VideosListFragment_ViewBinding(VideosListFragment target, View source) {
    this.target = target;

    target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_recyclerview, "field 'videosRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideosListFragment target = this.target;
    // A second unbind() call finds the target already null and throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videosRecyclerView = null;
  }
}
