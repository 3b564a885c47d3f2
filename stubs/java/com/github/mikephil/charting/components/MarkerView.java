/*
 * Stand-in for the MPAndroidChart library, a chart renderer that is not rebuilt here: it draws
 * nothing and keeps what the app hands it.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Called with the entry that is selected, before the marker is drawn.
     */
    public abstract void refreshContent(Entry e, Highlight highlight);
}
