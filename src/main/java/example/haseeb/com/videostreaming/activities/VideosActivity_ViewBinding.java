/*
 * Butter Knife view binding for VideosActivity: it finds the required videosRecyclerView in a view
 * tree and assigns it to the activity. unbind clears the field and may be called only once.
 */
package example.haseeb.com.videostreaming.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import example.haseeb.com.videostreaming.R;

public class VideosActivity_ViewBinding implements Unbinder {
    private VideosActivity target;

    @UiThread
    public VideosActivity_ViewBinding(VideosActivity target) {
        // With no root given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideosActivity_ViewBinding(VideosActivity target, View source) {
        this.target = target;

        target.videosRecyclerView = Utils.findRequiredViewAsType(source, R.id.videos_recyclerview, "field 'videosRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideosActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videosRecyclerView = null;
    }
}
