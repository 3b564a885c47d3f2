/*
 * Stand-in for the MPAndroidChart library, a chart renderer that is not rebuilt here: it draws
 * nothing and keeps what the app hands it.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public void setSpaceTop(float percent) {
    }
}
