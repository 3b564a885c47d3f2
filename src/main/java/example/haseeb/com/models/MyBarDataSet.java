/*
 * Bar chart data set that also keeps the Exercise list passed with its entries, in a
 * package-private field.
 */
package example.haseeb.com.models;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

public class MyBarDataSet extends BarDataSet {

    ArrayList<Exercise> exercises;
    public MyBarDataSet(List<BarEntry> yVals, String label, ArrayList<Exercise> exercises) {
        super(yVals, label);
        this.exercises = exercises;
    }
}
