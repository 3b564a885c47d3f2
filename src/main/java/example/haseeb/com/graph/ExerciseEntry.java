/*
 * Chart data point type that adds nothing to the charting library's Entry.
 */
package example.haseeb.com.graph;

import com.github.mikephil.charting.data.Entry;

public class ExerciseEntry extends Entry{
}
