/*
 * Stand-in for the MPAndroidChart library, a chart renderer that is not rebuilt here: it draws
 * nothing and keeps what the app hands it.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
