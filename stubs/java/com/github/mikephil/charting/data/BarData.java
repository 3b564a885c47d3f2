/*
 * Stand-in for the MPAndroidChart library, a chart renderer that is not rebuilt here: it draws
 * nothing and keeps what the app hands it.
 */
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {

    public BarData(BarDataSet... dataSets) {
        super(dataSets);
    }
}
