/*
 * Runs the exercise screens end to end from MainActivity, loaded from the JSON database file named
 * by the FirebaseDatabase.FILE_PROPERTY system property. Each test starts the app in startApp,
 * then clicks views and reads them back, idling the main looper after each click so posted work
 * runs. Time moves only through wait, which advances the looper clock, so timer ticks and the
 * get-ready countdown happen at exact simulated seconds. The tests rely on the data as written:
 * category 0 holds Arm Circles (30 s), High Knees (45 s) and Jumping Jacks (20 reps), in that
 * order.
 */
package example.haseeb.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import example.haseeb.com.fragments.FragmentVideoPlayBack;
import example.haseeb.com.fragments.FragmentVideoPlayBackAndHandles;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.TinyDB;
import example.haseeb.com.videostreaming.Utils;
import example.haseeb.com.videostreaming.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Each run from MainActivity on the Firebase stand-in's data: the exercise list, the
 * player, the timer, the sets counter and previous/next.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseScreensTest {

    /**
     * Kept so tests can pause, resume and rotate the same activity; restartOn replaces activity
     * but not controller.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Every data source any player opens, in order; a finish whistle shows up here as one more
     * entry.
     */
    final List<DataSource> mediaOpened = new ArrayList<>();

    @Before
    public void startApp() {
        // The device plays every medium for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // Recording here catches every source opened, sounds included. MediaInfo takes a 1000
            // ms duration and a 0 ms preparation delay, so prepare completes at once.
            mediaOpened.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // setup runs create, start and resume; idle then runs what those steps posted, such as the
        // data callbacks.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    static void idle() {
        // Runs every task that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void wait(int seconds) {
        // Moves the looper clock forward, running each delayed post that falls due, such as the
        // one-second timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    void openCategory(int index) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // getChildAt counts attached row views, not adapter positions, so index must be a row laid
        // out on screen. The same holds for row and openExercise.
        list.getChildAt(index).findViewById(R.id.routine_button).performClick();
        idle();
    }

    void openExercise(int index) {
        row(index).findViewById(R.id.main_layout).performClick();
        idle();
    }

    View row(int index) {
        return ((RecyclerView) activity.findViewById(R.id.videos_recyclerview)).getChildAt(index);
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    String snackbar() {
        // Reads the design library's snackbar text view in the activity, which shows the last
        // message.
        return text(android.support.design.R.id.snackbar_text);
    }

    ArrayList<Exercise> historyOf(String name) {
        // History rows stored for the named exercise, read straight from the database rather than
        // from the screens.
        return new DatabaseHelper(activity).getAllExercises(false, name, null);
    }

    long settingsRows() {
        // Row count of the exercise_settings table, used to check that the settings are copied
        // only once.
        return DatabaseUtils.queryNumEntries(new DatabaseHelper(activity).getReadableDatabase(), "exercise_settings");
    }

    @Test
    public void categoryTileListsItsExercisesAndCopiesSettingsOnce() {
        openCategory(0);
        assertEquals("Warm Up", activity.getSupportActionBar().getTitle());
        assertEquals("Arm Circles", text(row(0), R.id.video_name));
        assertEquals("Run on the spot, knees to hip height.", text(row(1), R.id.video_description));
        assertEquals("Jumping Jacks", text(row(2), R.id.video_name));
        assertEquals(View.GONE, visibility(R.id.no_internet));
        // Opening the first category fills exercise_settings with 16 rows and sets the
        // settingsCopied flag.
        assertEquals(16, settingsRows());
        assertTrue(new TinyDB(activity).getBoolean("settingsCopied"));

        activity.onBackPressed();
        idle();
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        // A second category opened after Back must leave the row count at 16, so the copy runs
        // only once.
        openCategory(3);
        assertEquals("Upper Body", activity.getSupportActionBar().getTitle());
        assertEquals("Push Ups", text(row(0), R.id.video_name));
        assertEquals(16, settingsRows());
    }

    /** Starts the app again on another database file. */
    void restartOn(String file) {
        // The original path is put back in finally, so later tests read the usual file even if the
        // start fails.
        String given = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, file);
        try {
            activity = Robolectric.setupActivity(MainActivity.class);
            idle();
        } finally {
            System.setProperty(FirebaseDatabase.FILE_PROPERTY, given);
        }
    }

    @Test
    public void categoryWithoutExercisesShowsNoInternet() {
        // Appending ".missing" names a file that does not exist, so no exercises load and the
        // category shows the no-internet view.
        restartOn(System.getProperty(FirebaseDatabase.FILE_PROPERTY) + ".missing");
        openCategory(1);
        assertEquals(View.VISIBLE, visibility(R.id.no_internet));
    }

    @Test
    public void videoWithoutATimeIsLeftOutOfItsCategory() throws Exception {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
        // Drops the time of the video under key 1 in warm_up. The category then lists two videos
        // instead of three, and Jumping Jacks moves from row 2 to row 1.
        tree.getJSONObject("videos").getJSONObject("molding_mobility").getJSONObject("warm_up").getJSONObject("1").remove("time");
        File changed = File.createTempFile("firebase", ".json");
        // The changed copy is a temporary file, removed when the JVM exits.
        changed.deleteOnExit();
        Files.write(changed.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        restartOn(changed.getPath());
        openCategory(0);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.videos_recyclerview)).getAdapter().getItemCount());
        assertEquals("Jumping Jacks", text(row(1), R.id.video_name));
    }

    @Test
    public void exerciseOpensLoopingVideoAndHandles() throws Exception {
        openCategory(0);
        openExercise(1);
        assertEquals("High Knees", text(R.id.tv_exercise_name));
        assertEquals("Run on the spot, knees to hip height.", text(R.id.tv_exercise_description));
        // High Knees' 45 seconds, shown as mm:ss.
        assertEquals("00:45", text(R.id.tv_timer_secs));

        FragmentVideoPlayBack page = videoPage("High Knees");
        SurfaceView surface = page.getView().findViewById(R.id.myVideo);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The fake surface holder does not call its callbacks on its own, so surfaceCreated is
        // called by hand to start playback.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle();
        // The player is private, so it is read by reflection; renaming mMediaPlayer breaks this
        // test.
        Field field = FragmentVideoPlayBack.class.getDeclaredField("mMediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(page);
        // Playback must have started and be looping, must use the exercise's own video address,
        // and must have hidden the progress bar.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        assertEquals(DataSource.toDataSource("https://videos.example.com/high_knees.mp4"), shadowOf(player).getDataSource());
        assertEquals(View.INVISIBLE, page.getView().findViewById(R.id.progress_bar).getVisibility());

        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Rotating recreates the activity; the same exercise must still be shown afterwards.
        controller.configurationChange(turned);
        idle();
        assertEquals("High Knees", text(R.id.tv_exercise_name));
    }

    FragmentVideoPlayBack videoPage(String name) {
        // Pages sit two fragment levels down: each child of FragmentVideoPlayBackAndHandles holds
        // pages in its own child manager. A page is matched on the name in its "exercise"
        // argument.
        Fragment playBackAndHandles = activity.getSupportFragmentManager()
                .findFragmentByTag(FragmentVideoPlayBackAndHandles.class.toString());
        for (Fragment pager : playBackAndHandles.getChildFragmentManager().getFragments()) {
            for (Fragment page : pager.getChildFragmentManager().getFragments()) {
                if (page instanceof FragmentVideoPlayBack
                        && ((Exercise) page.getArguments().getSerializable("exercise")).getName().equals(name)) {
                    return (FragmentVideoPlayBack) page;
                }
            }
        }
        // Raised when no page has the name, so a missing page fails the test plainly.
        throw new AssertionError("no page for " + name);
    }

    @Test
    public void leavingTheVideoReleasesItsPlayers() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        openCategory(0);
        openExercise(0);
        // Copied before pause, so only the players made while the exercise was open are checked.
        List<ShadowMediaPlayer> opened = new ArrayList<>(players);
        assertFalse(opened.isEmpty());
        // Pausing the activity must release each of those players, leaving it in END.
        controller.pause();
        for (ShadowMediaPlayer player : opened) {
            assertEquals(ShadowMediaPlayer.State.END, player.getState());
        }
    }

    @Test
    public void offlineVideoShowsNoInternetDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going offline before the exercise opens makes opening it show the No Internet alert.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openCategory(0);
        openExercise(0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle());
    }

    @Test
    public void timerStartsAfterGetReadyAndPauseSavesTheTimeDone() {
        openCategory(0);
        openExercise(0);
        // Arm Circles starts at its 30-second default.
        assertEquals("00:30", text(R.id.tv_timer_secs));
        click(R.id.btn_start_timer);
        Dialog getReady = ShadowDialog.getLatestDialog();
        // Start opens the get-ready dialog at 3; after 3 seconds the dialog is closed and the
        // timer is running.
        assertEquals("3", ((TextView) getReady.findViewById(R.id.tv_start_timer)).getText().toString());
        wait(3);
        assertFalse(getReady.isShowing());
        // Next is hidden while the timer runs, and shown again once the timer is paused.
        assertEquals(View.INVISIBLE, visibility(R.id.btn_next_video));
        wait(5);
        String left = text(R.id.tv_timer_secs);
        // After 5 running seconds the display reads 00:25, or 00:24 if a tick falls on the
        // boundary.
        assertTrue(left, left.matches("00:2[45]"));

        // A second press pauses and saves. With 00:25 left, 30 - 25 = 5 seconds are stored, next
        // to the 30-second default.
        click(R.id.btn_start_timer);
        assertEquals("Time Saved", snackbar());
        ArrayList<Exercise> history = historyOf("Arm Circles");
        assertEquals(1, history.size());
        assertEquals(30 - Integer.parseInt(left.substring(3)), history.get(0).getTime());
        assertEquals(30, history.get(0).getDefaultTime());
        assertEquals(View.VISIBLE, visibility(R.id.btn_next_video));
        wait(5);
        // Five more seconds leave the display as it was, so the timer really stopped.
        assertEquals(left, text(R.id.tv_timer_secs));
    }

    @Test
    public void timerFinishSavesTheWholeTimeRestoresItAndWhistles() {
        openCategory(0);
        openExercise(0);
        click(R.id.btn_start_timer);
        wait(3);
        // Counted after the get-ready countdown, so only sounds from the timer itself are added.
        int whistles = mediaOpened.size();
        // 31 seconds pass the 30-second timer. The display returns to 00:30, the whole 30 seconds
        // are saved, and exactly one sound, the whistle, is opened.
        wait(31);
        assertEquals("00:30", text(R.id.tv_timer_secs));
        assertEquals("Time Saved", snackbar());
        ArrayList<Exercise> history = historyOf("Arm Circles");
        assertEquals(1, history.size());
        assertEquals(30, history.get(0).getTime());
        assertEquals(whistles + 1, mediaOpened.size());
    }

    @Test
    public void timerStoppedByLeavingGoesOnAtReturnButNotOnceItHasFinished() {
        openCategory(0);
        openExercise(0);
        click(R.id.btn_start_timer);
        wait(3 + 5);
        // Leaving after 5 running seconds stops the timer; on return it goes on, so the display
        // changes again.
        controller.pause();
        String left = text(R.id.tv_timer_secs);
        controller.resume();
        wait(5);
        assertTrue(left, !left.equals(text(R.id.tv_timer_secs)));
        // 30 more seconds finish it. After that, leaving and returning must not start it again, so
        // 00:30 stays.
        wait(30);
        assertEquals("00:30", text(R.id.tv_timer_secs));
        controller.pause().resume();
        wait(5);
        assertEquals("00:30", text(R.id.tv_timer_secs));
    }

    @Test
    public void addTimeAddsFiveSecondsAndResetRestoresTheDefault() {
        openCategory(0);
        openExercise(0);
        // Each press of btn_stop_timer adds 5 seconds: 30 gives 35, then 40. Reset puts back the
        // 30-second default.
        click(R.id.btn_stop_timer);
        assertEquals("00:35", text(R.id.tv_timer_secs));
        click(R.id.btn_stop_timer);
        assertEquals("00:40", text(R.id.tv_timer_secs));
        click(R.id.btn_reset_timer);
        assertEquals("00:30", text(R.id.tv_timer_secs));
    }

    @Test
    public void setsCounterAddsRepsCompletesSetsAndResets() {
        openCategory(0);
        openExercise(2);
        assertEquals("Jumping Jacks", text(R.id.tv_exercise_name));
        // Jumping Jacks is counted in reps, starting at its default of 20.
        assertEquals("20", text(R.id.tv_sets_counter));
        click(R.id.btn_increase_reps);
        assertEquals("21", text(R.id.tv_sets_counter));
        // One press gives 21, stored both in TinyDB under "Jumping Jacks reps" and in the
        // exercise's settings row.
        assertEquals(21, new TinyDB(activity).getInt("Jumping Jacks reps", 0));
        Exercise settings = new Exercise();
        settings.setName("Jumping Jacks");
        assertEquals(21, new DatabaseHelper(activity).getExerciseSettings(settings).getRepsPerSet());

        click(R.id.btn_set_completed);
        assertEquals("Set Saved", snackbar());
        // Each completed set saves a history row with the current 21 reps and the default of 20;
        // the sets text joins them as "21-21-".
        click(R.id.btn_set_completed);
        ArrayList<Exercise> history = historyOf("Jumping Jacks");
        assertEquals(2, history.size());
        assertEquals(21, history.get(1).getRepsPerSet());
        assertEquals(20, history.get(1).getDefaultNoOfReps());
        assertEquals("21-21-", text(R.id.tv_sets_history));

        // Reset brings the counter back to 20, and the list row shown after Back carries the same
        // sets history.
        click(R.id.btn_set_reset);
        assertEquals("20", text(R.id.tv_sets_counter));
        activity.onBackPressed();
        idle();
        assertEquals("21-21-", text(row(2), R.id.video_history));
    }

    @Test
    public void previousAndNextMoveThePagerSwapTimerAndCounterAndHideEndButtons() {
        openCategory(0);
        openExercise(0);
        // Next moves the pager from 0 to 1 and shows High Knees' 45-second timer. Reset there
        // keeps 00:45, the default of that exercise, not Arm Circles' 30.
        click(R.id.btn_next_video);
        assertEquals("High Knees", text(R.id.tv_exercise_name));
        assertEquals("00:45", text(R.id.tv_timer_secs));
        click(R.id.btn_reset_timer);
        assertEquals("00:45", text(R.id.tv_timer_secs));

        // On the last page, a reps exercise, the timer views are gone and the sets counter shows
        // instead. Next hides there, and previous hides on page 0.
        click(R.id.btn_next_video);
        assertEquals("Jumping Jacks", text(R.id.tv_exercise_name));
        assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.tv_timer_secs) == null);
        assertEquals("20", text(R.id.tv_sets_counter));
        assertEquals(View.INVISIBLE, visibility(R.id.btn_next_video));
        assertEquals(View.VISIBLE, visibility(R.id.btn_previous_video));

        click(R.id.btn_previous_video);
        assertEquals("High Knees", text(R.id.tv_exercise_name));
        assertTrue(activity.findViewById(R.id.tv_sets_counter) == null);
        assertEquals("00:45", text(R.id.tv_timer_secs));
        assertEquals(View.VISIBLE, visibility(R.id.btn_next_video));
        click(R.id.btn_previous_video);
        assertEquals("Arm Circles", text(R.id.tv_exercise_name));
        assertEquals(View.INVISIBLE, visibility(R.id.btn_previous_video));
        assertEquals(View.VISIBLE, visibility(R.id.btn_next_video));
    }

    @Test
    public void countersAreDrawnInOpaqueLightColours() {
        // 500 random samples: each colour must be fully opaque, with every channel at 180 or
        // above.
        for (int i = 0; i < 500; i++) {
            int color = Utils.getRandomColor();
            assertEquals(255, Color.alpha(color));
            assertTrue(Color.red(color) >= 180 && Color.green(color) >= 180 && Color.blue(color) >= 180);
        }
    }
}
