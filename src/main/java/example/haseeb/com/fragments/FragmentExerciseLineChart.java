/*
 * Draws a line chart of the exercises passed in the fragment arguments under "exercises", with one
 * point per exercise. A point's x is the exercise's position in the list, and its y is either its
 * time or its reps per set. onCreateView inflates the layout, reads the list and then calls
 * setUpDataForLineChart, which builds the data set, two label formatters and a marker view. Both
 * formatters turn a chart x value back into a list index, so the entries and allExercises must
 * stay in the same order. The fragment also registers itself as the chart's listener for selected
 * values.
 */
package example.haseeb.com.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import example.haseeb.com.graph.MyMarkerView;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.models.MyLineDataSet;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;

public class FragmentExerciseLineChart extends Fragment implements OnChartValueSelectedListener{

    LineChart lineChart;
    ArrayList<Exercise> allExercises;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_exercise_line_chart, container, false);
        lineChart = view.findViewById(R.id.line_chart);
        // The cast expects a serializable ArrayList of Exercise under "exercises". If the fragment
        // has no arguments, this throws before any chart setup runs.
        allExercises = (ArrayList<Exercise>) getArguments().getSerializable("exercises");
        setUpDataForLineChart();
        return view;
    }

    private void setUpDataForLineChart() {

        ArrayList<Entry> allEntries = new ArrayList<>();


        /**
         * If exercise have 0 default time then take reps from exercise else take time from exercise
         */
        if(allExercises.size() > 0){
            // x is the list index. For example, an exercise at index 2 with default time 30 and
            // time 45 gives Entry(2, 45), and one with default time 0 and 12 reps per set gives
            // Entry(2, 12). Seconds and reps therefore share one y axis.
            for(int i = 0; i < allExercises.size(); i++){
                allEntries.add(new Entry(i,
                        allExercises.get(i).getDefaultTime() > 0 ? allExercises.get(i).getTime() : allExercises.get(i).getRepsPerSet())
                );

            }
        }

        // The data set gets the exercise list along with the entries. The two colours and the
        // white value text are applied to it before it is wrapped in LineData.
        MyLineDataSet lineDataSet = new MyLineDataSet(allEntries,"Exercises",allExercises);
        lineDataSet.setColors(ContextCompat.getColor(getActivity(),R.color.light_green),
                ContextCompat.getColor(getActivity(),R.color.lime));
        lineDataSet.setValueTextColor(ContextCompat.getColor(getActivity(),android.R.color.white));

        // Fills the area under the line, as well as drawing the line itself.
        lineDataSet.setDrawFilled(true);

        LineData lineData = new LineData(lineDataSet);


        // Builds x-axis labels by truncating the axis value to an int index and passing that
        // exercise's date to Utils.getDayFromDate. Any exception from the lookup or the conversion
        // is printed and a single space is returned, so that label is left blank instead of
        // stopping the chart from drawing.
        AxisValueFormatter dateFormatter = new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String day = "";
                try {
                    day =  Utils.getDayFromDate(allExercises.get((int) value).getExerciseDate());

                } catch (Exception e) {
                    e.printStackTrace();
                    day = " ";
                }
                return day;
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };

        // Builds the multi-line marker text using the same rule as the y values. A default time
        // above 0 adds "Time: Ns" (for example "Time: 45s"), and otherwise it adds "Reps: N".
        // Unlike the date formatter it has no try/catch, so an index outside the list throws.
        AxisValueFormatter formatter = new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return allExercises.get((int) value).getDefaultTime() > 0 ?
                        "Name: "+allExercises.get((int) value).getName()
                        +"\nDate: "+allExercises.get((int) value).getExerciseDate()
                        +"\nTime: "+allExercises.get((int) value).getTime()+"s" : "Name: "+allExercises.get((int) value).getName()
                        +"\nDate: "+allExercises.get((int) value).getExerciseDate()
                        +"\nReps: "+allExercises.get((int) value).getRepsPerSet()
                        ;
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        };

        XAxis xAxis = lineChart.getXAxis();
        // A granularity of 1 keeps x labels on whole numbers. Because the formatter truncates with
        // (int), fractional positions would repeat the same exercise's day.
        xAxis.setGranularity(1f); // one label per exercise
        xAxis.setValueFormatter(dateFormatter);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        try {
            // The label count comes from Utils.getMaxRange cast to int. If that call throws, the
            // axis falls back to 20 labels. Passing false means the count is not forced.
            rightAxis.setLabelCount((int) Utils.getMaxRange(allExercises), false);
        } catch (Exception e) {
            e.printStackTrace();
            rightAxis.setLabelCount(20, false);
        }

        rightAxis.setSpaceTop(15f);
        // Keeps the right axis starting at zero, whatever the smallest time or reps value is.
        rightAxis.setAxisMinValue(0f);

        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setData(lineData);
        lineChart.setOnChartValueSelectedListener(this);
        lineChart.animateXY(1000,1000);
        // At most 7 x units are visible at once, so longer lists scroll sideways. Pinch and
        // double-tap zoom are turned off above.
        lineChart.setVisibleXRangeMaximum(7f);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisLeft().setTextColor(ContextCompat.getColor(getActivity(),android.R.color.white));
        lineChart.getXAxis().setTextColor(ContextCompat.getColor(getActivity(),android.R.color.white));
        lineChart.getLegend().setTextColor(ContextCompat.getColor(getActivity(),android.R.color.white));
        lineChart.getAxisRight().setTextColor(ContextCompat.getColor(getActivity(),android.R.color.white));
        lineChart.setBackgroundColor(ContextCompat.getColor(getActivity(),android.R.color.transparent));
        // The marker view is given the formatter built above.
        MyMarkerView mv = new MyMarkerView(getActivity(), formatter);
        // Set the marker to the chart
        lineChart.setMarkerView(mv);


    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
