/*
 * Draws a scrollable bar chart of the exercise sessions passed in the arguments under "exercises".
 * Each bar's x is its list index, and its height is the session's time when the exercise has a
 * default time, otherwise its reps per set. Two formatters read back into allExercises by that
 * index: one labels the x axis with a day taken from the session date, and one builds the tap
 * marker's text. Axes and styling are set before setData, and the y label counts come from
 * Utils.getMaxRange, falling back to 20.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import example.haseeb.com.graph.MyMarkerView;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.models.MyBarDataSet;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;

public class FragmentExerciseGraphs extends Fragment {
    BarChart barChart;
    ArrayList<Exercise> allExercises;

    /**
     * The empty public constructor lets the framework recreate the fragment; data arrives only
     * through the arguments.
     */
    public FragmentExerciseGraphs() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_exercise_graphs, container, false);

        // Needs arguments holding a serializable ArrayList under "exercises"; without arguments,
        // getArguments() returns null and this line throws.
        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("exercises");

        barChart = view.findViewById(R.id.bar_chart);
        prepareDataForBarChart();
        return view;
    }

    /**
     * Builds the entries, data set, axes, formatters and marker, and attaches the data last.
     */
    private void prepareDataForBarChart() {
        ArrayList<BarEntry> barEntries = new ArrayList<>();

        // For example, a timed exercise with time 45 in third place gives a bar of height 45 at
        // x=2, and a rep exercise with 12 reps per set gives a bar of height 12.
        if (allExercises.size() > 0) {
            for (int i=0; i<allExercises.size(); i++)
                barEntries.add(new BarEntry(i, allExercises.get(i).getDefaultTime() > 0 ? (float)allExercises.get(i).getTime() : (float)allExercises.get(i).getRepsPerSet()));
        }

        MyBarDataSet myBarDataSet = new MyBarDataSet(barEntries, "Exercises", allExercises);
        final ArrayList<String> labels = new ArrayList<>();
        for (int i=0; i<allExercises.size(); i++) {
            labels.add(allExercises.get(i).getName());
        }

        BarData barData = new BarData(myBarDataSet);

        myBarDataSet.setColors(ColorTemplate.MATERIAL_COLORS);
        myBarDataSet.setValueTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));


        YAxis leftAxis = barChart.getAxisLeft();
        try {
            // Any exception from getMaxRange falls back to 20 labels; the right axis below repeats
            // the same pattern.
            leftAxis.setLabelCount((int) Utils.getMaxRange(allExercises), false);
        } catch (Exception e) {
            leftAxis.setLabelCount(20, false);
            e.printStackTrace();
        }

        // Maps an x value to a day string. An index outside the list, or a date that
        // getDayFromDate rejects, leaves a single space, so the axis shows a blank label instead
        // of failing. With only three exercises and an axis maximum of 8, indices 3 to 8 get " ".
        AxisValueFormatter dateFormatter = new AxisValueFormatter() {
            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String day = " ";
                try {
                    // The (int) cast truncates, so x=2.7 reads the third exercise.
                    day = Utils.getDayFromDate(allExercises.get((int)v).getExerciseDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return day;
            }
        };
        // Treats its argument as an index into allExercises. A timed exercise gets a time line
        // with an "s" suffix and any other exercise gets a reps line; an index out of range
        // returns the empty string.
        AxisValueFormatter markerValueFormatter = new AxisValueFormatter() {
            @Override
            public int getDecimalDigits() {
                return 0;
            }

            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                String formattedValue = "";
                try {
                    formattedValue = allExercises.get((int)v).getDefaultTime() > 0 ?
                            "Exercise Name: " + allExercises.get((int)v).getName() + "\nExercise Date: " + allExercises.get((int)v).getExerciseDate() + "\nExercise Time: " + allExercises.get((int)v).getTime() + "s"
                                    :
                            "Exercise Name: " + allExercises.get((int)v).getName() + "\nExercise Date: " + allExercises.get((int)v).getExerciseDate() + "\nExercise Reps: " + allExercises.get((int)v).getRepsPerSet();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return formattedValue;
            }
        };

        XAxis xAxis = barChart.getXAxis();

        // The axis runs from 0 to 8, or to the last bar's index when there are more, and at most
        // 7 units are visible at once, with horizontal scrolling for the rest.
        xAxis.setAxisMaxValue(Math.max(8f, allExercises.size() - 1));
        xAxis.setAxisMinValue(0f);
        // A granularity of 0 puts no minimum spacing on the x labels.
        xAxis.setGranularity(0f);
        xAxis.setValueFormatter(dateFormatter);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);

        try {
            rightAxis.setLabelCount((int) Utils.getMaxRange(allExercises), false);
        } catch (Exception e) {
            e.printStackTrace();
            rightAxis.setLabelCount(20, false);
        }
        // The right axis starts at zero, so bars rise from the baseline.
        rightAxis.setAxisMinValue(0f);

        barChart.setPinchZoom(false);
        // With pinch and double-tap zoom turned off, horizontal scrolling is the only way to reach
        // later bars.
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setVisibleXRangeMaximum(7.0f);

        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);

        barChart.setHorizontalScrollBarEnabled(true);

        barChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        barChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        barChart.getLegend().setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));
        barChart.getAxisRight().setTextColor(ContextCompat.getColor(getActivity(), android.R.color.white));

        barChart.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.transparent));
        // Animates both axes over 1000 ms each.
        barChart.animateXY(1000, 1000);

        final MyMarkerView mv = new MyMarkerView(getActivity(), markerValueFormatter);
        barChart.setMarkerView(mv);

        // Data is attached last, so the chart draws with all the settings above already in place.
        barChart.setData(barData);
    }
}
