/*
 * Checks that the launcher lists seven category tiles in a fixed order once pending main-looper
 * work has run.
 */
package example.haseeb.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher shows a tile for each category of the Firebase stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsATileForEachCategory() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // An unspecified measure and a 10000 px tall layout leave room for every tile.
        // getChildCount counts only laid-out children.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.category_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Warm Up", "Joint Stretching", "Still Work", "Upper Body", "Lower Body", "Torso",
                "Strength Work"), names);
    }
}
