/*
 * Line chart data set that colours each point by the Exercise at the same index in a parallel
 * list.
 */
package example.haseeb.com.models;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import example.haseeb.com.videostreaming.R;

import java.util.ArrayList;
import java.util.List;

public class MyLineDataSet extends LineDataSet {
    ArrayList<Exercise> exercises;
    public MyLineDataSet(List<Entry> yVals, String label, ArrayList<Exercise> allExercises) {
        super(yVals, label);
        this.exercises = allExercises;
    }

    /**
     * A positive default time takes the first colour, even when default reps are also positive.
     * The exercise list must reach the given index, and the colour list needs two entries for
     * these branches. An exercise with neither default positive returns R.color.colorPrimary.
     */
    @Override
    public int getColor(int index) {

            if (exercises.get(index).getDefaultTime()>0)
            {
                // timed exercise
                return mColors.get(0);
            }
            else if (exercises.get(index).getDefaultNoOfReps()>0)
            {
                // reps-based exercise
                return mColors.get(1);
            }

        // default color
        return R.color.colorPrimary;
    }
}
