/*
 * Robolectric tests of ExerciseHistoryActivity that check the days, rows, totals, chart entries
 * and colours it shows for a list of Exercise rows. Most tests build rows with row(), start the
 * screen through open(), which stores it in the history field, then read views with text() and
 * list(). Those helpers need history to be set first. The first test instead reaches the screen
 * from MainActivity and builds it from the intent that activity started. After each tap or page
 * change a test calls idle() before reading views.
 */
package example.haseeb.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.ExerciseHistoryActivity;
import example.haseeb.com.videostreaming.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The history screen that the history button opens, with its dates, rows, totals and charts.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryScreenTest {

    /**
     * Null until open() or the first test assigns it, and list() reads from it.
     */
    ExerciseHistoryActivity history;

    /**
     * Runs the tasks already due on the main looper, so work the activity posted, such as adapter
     * updates after a click, is done before a view is read.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only name, date, time and reps vary, and the other constructor arguments are null. The tests
     * read time as seconds and the date as yyyy-MM-dd: 20 shows as "20s" and "2026-12-16" as "16
     * Dec,2026".
     */
    static Exercise row(String name, String date, int time, int reps) {
        Exercise exercise = new Exercise(name, null, null, time, reps, null);
        exercise.setCategoryName("Warm Up");
        exercise.setExerciseDate(date);
        exercise.setExerciseTime("10:15 AM");
        return exercise;
    }

    void open(Exercise... rows) {
        // With no arguments the "exercises" list is empty, which is the case noRowsShowNoDataFound
        // checks.
        Intent intent = new Intent().putExtra("exercises", new ArrayList<>(Arrays.asList(rows))).putExtra("sEH", true);
        history = Robolectric.buildActivity(ExerciseHistoryActivity.class, intent).setup().get();
        idle();
    }

    String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    RecyclerView list(int id) {
        return history.findViewById(id);
    }

    @Test
    public void historyButtonShowsTheSetsSavedByTheCounter() {
        // Opens the first category's routine, picks the third video, raises reps once and
        // completes two sets. The history screen should then list those two sets at 21 reps each.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.routine_button).performClick();
        idle();
        ((RecyclerView) main.findViewById(R.id.videos_recyclerview)).getChildAt(2).findViewById(R.id.main_layout).performClick();
        idle();
        main.findViewById(R.id.btn_increase_reps).performClick();
        main.findViewById(R.id.btn_set_completed).performClick();
        main.findViewById(R.id.btn_set_completed).performClick();
        // A tap on the word "History" reaches the button under it.
        TextView word = main.findViewById(R.id.tv_exercise_history);
        assertEquals("History", word.getText().toString());
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // DOWN then UP at the word's centre, sent to the root view, go through hit testing, so the
        // tap goes to whichever view lies at that point.
        float x = at[0] + word.getWidth() / 2f, y = at[1] + word.getHeight() / 2f;
        word.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        word.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Robolectric records started activities instead of launching them, so the screen is built
        // below from this intent with whatever extras MainActivity put in it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ExerciseHistoryActivity.class.getName(), intent.getComponent().getClassName());

        // Counting before and after keeps banner requests that MainActivity made earlier out of
        // the check.
        int banners = AppServicesTest.adRequests("banner");
        history = Robolectric.buildActivity(ExerciseHistoryActivity.class, intent).setup().get();
        idle();
        assertEquals(banners + 1, AppServicesTest.adRequests("banner"));
        // Both sets fall on one day, so there is a single date.
        assertEquals(1, list(R.id.dates_recycler_view).getChildCount());
        RecyclerView rows = list(R.id.exercise_history_recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Reps: 21", text(rows.getChildAt(0), R.id.tv_exercise_adapter_reps));
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_exercise_adapter_duration).getVisibility());
        assertEquals("Jumping Jacks", text(history.getWindow().getDecorView(), R.id.tv_exercise_title));
        assertEquals("Total Reps", text(history.getWindow().getDecorView(), R.id.tv_total_duration_title));
        // For reps rows the total is the sum of the rows' reps: 21 + 21 = 42.
        assertEquals("42", text(history.getWindow().getDecorView(), R.id.tv_total_duration));
        assertEquals("2", text(history.getWindow().getDecorView(), R.id.tv_total_sets));
    }

    @Test
    public void twoDaysShowBothLastHighlightedAndATapShowsThatDay() {
        // Two rows share the 15th, so two days show, the 15th first. The screen starts on the last
        // day, the 16th, with its day text black, and lists and totals only its 20s row.
        open(row("Plank", "2026-12-15", 45, 0), row("Plank", "2026-12-16", 20, 0), row("Plank", "2026-12-15", 30, 0));
        RecyclerView dates = list(R.id.dates_recycler_view);
        assertEquals(2, dates.getChildCount());
        assertEquals("15", text(dates.getChildAt(0), R.id.tv_date_adapter_day));
        assertEquals("Dec", text(dates.getChildAt(0), R.id.tv_date_adapter_month));
        int black = ContextCompat.getColor(history, android.R.color.black);
        assertEquals(black, ((TextView) dates.getChildAt(1).findViewById(R.id.tv_date_adapter_day)).getCurrentTextColor());
        assertTrue(black != ((TextView) dates.getChildAt(0).findViewById(R.id.tv_date_adapter_day)).getCurrentTextColor());
        View screen = history.getWindow().getDecorView();
        assertEquals(1, list(R.id.exercise_history_recyclerview).getAdapter().getItemCount());
        assertEquals("Duration: 20s", text(list(R.id.exercise_history_recyclerview).getChildAt(0), R.id.tv_exercise_adapter_duration));
        assertEquals("16 Dec,2026", text(list(R.id.exercise_history_recyclerview).getChildAt(0), R.id.tv_exercise_adapter_date));
        assertEquals("20s", text(screen, R.id.tv_total_duration));

        // Tapping the 15th lists its two rows and totals 45 + 30 = 75 s, shown as "1m15s", and
        // moves the black text to that day.
        dates.getChildAt(0).performClick();
        idle();
        assertEquals(2, list(R.id.exercise_history_recyclerview).getAdapter().getItemCount());
        assertEquals("1m15s", text(screen, R.id.tv_total_duration));
        assertEquals("1", text(screen, R.id.tv_total_sets));
        assertEquals(black, ((TextView) dates.getChildAt(0).findViewById(R.id.tv_date_adapter_day)).getCurrentTextColor());
    }

    @Test
    public void totalsOverAnHourShowHoursMinutesAndSeconds() {
        // 3600 + 125 = 3725 s, which is 1 h, 2 min and 5 s, written without padding or spaces.
        open(row("Wall Sit", "2026-12-16", 3600, 0), row("Wall Sit", "2026-12-16", 125, 0));
        assertEquals("1h2m5s", text(history.getWindow().getDecorView(), R.id.tv_total_duration));
    }

    @Test
    public void chartEntriesLabelsAndMarkersMatchTheRows() {
        open(row("Squats", "2026-12-16", 0, 15), row("Squats", "2026-12-16", 0, 10), row("Squats", "2026-12-16", 0, 12));
        BarChart bars = history.findViewById(R.id.bar_chart);
        assertChartMatchesRows(bars, 15, 10, 12);
        // The expected count, 15, equals the largest reps value of these rows.
        assertEquals(15, bars.getAxisLeft().getLabelCount());

        ((ViewPager) history.findViewById(R.id.history_view_pager)).setCurrentItem(2);
        // Lets the page change finish before the line chart is read.
        idle();
        assertChartMatchesRows((LineChart) history.findViewById(R.id.line_chart), 15, 10, 12);
    }

    @Test
    public void barChartAxisReachesTheTenthRow() {
        Exercise[] rows = new Exercise[10];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = row("Squats", "2026-12-16", 0, 10 + i);
        }
        open(rows);
        // The chart classes here keep 0 as the axis maximum unless setAxisMaxValue is called, so
        // the app must set it to at least 9, the index of the tenth row.
        assertTrue(((BarChart) history.findViewById(R.id.bar_chart)).getXAxis().getAxisMaximum() >= 9);
    }

    static void assertChartMatchesRows(BarLineChartBase<?> chart, int... reps) {
        // Only the first data set is checked, and all rows share one date, so every x value must
        // format as "16 Dec".
        DataSet<?> dataSet = chart.getData().getDataSetByIndex(0);
        assertEquals(reps.length, dataSet.getEntryCount());
        for (int i = 0; i < reps.length; i++) {
            Entry entry = dataSet.getEntryForIndex(i);
            assertEquals(reps[i], entry.getY(), 0);
            assertEquals("16 Dec", chart.getXAxis().getValueFormatter().getFormattedValue(entry.getX(), chart.getXAxis()));
            // The marker gets a null highlight, so its refreshContent must not need one. The
            // marker text doubles as the failure message.
            chart.getMarkerView().refreshContent(entry, null);
            String marker = ((TextView) chart.getMarkerView().findViewById(R.id.tv_marker_content)).getText().toString();
            assertTrue(marker, marker.endsWith("Reps: " + reps[i]));
        }
    }

    @Test
    public void lineColoursTellTimedFromRepsRows() {
        open(row("Plank", "2026-12-16", 60, 0), row("Squats", "2026-12-16", 0, 15));
        ((ViewPager) history.findViewById(R.id.history_view_pager)).setCurrentItem(2);
        idle();
        DataSet<?> dataSet = ((LineChart) history.findViewById(R.id.line_chart)).getData().getDataSetByIndex(0);
        // Colours follow row order: the timed Plank row is light_green and the reps-only Squats
        // row is lime.
        assertEquals(ContextCompat.getColor(history, R.color.light_green), dataSet.getColor(0));
        assertEquals(ContextCompat.getColor(history, R.color.lime), dataSet.getColor(1));
    }

    @Test
    public void noRowsShowNoDataFound() {
        open();
        assertEquals(View.VISIBLE, history.findViewById(R.id.no_data_found).getVisibility());
        // With no rows the whole pager layout is hidden rather than showing empty charts.
        assertEquals(View.GONE, history.findViewById(R.id.view_pager_layout).getVisibility());
    }
}
