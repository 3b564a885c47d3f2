/*
 * Stand-in for the MPAndroidChart library, a chart renderer that is not rebuilt here: it draws
 * nothing and keeps what the app hands it.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private AxisValueFormatter valueFormatter;
    private int labelCount;
    private float axisMaximum;

    public void setValueFormatter(AxisValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public AxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMinValue(float min) {
    }

    public void setAxisMaxValue(float max) {
        axisMaximum = max;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public void setGranularity(float granularity) {
    }

    public void setDrawGridLines(boolean enabled) {
    }
}
