/*
 * Static helpers shared across the app. It keeps one Firebase database handle with disk
 * persistence, loads a section's exercises from the database, and merges in values saved through
 * TinyDB. It also swaps the timer, sets-counter and history fragments into their containers and
 * runs view animations. Further helpers format and parse yyyy-MM-dd date strings, group exercises
 * by date, take and share screenshots, ask for storage permission, check the network and play a
 * whistle. The public flag dataLoaded is shared state that the database listeners lower and raise
 * while a section is rebuilt.
 */
package example.haseeb.com.videostreaming;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import example.haseeb.com.fragments.FragmentHistoryViewPager;
import example.haseeb.com.fragments.FragmentSetsCounter;
import example.haseeb.com.listeners.DataDownloadListner;
import example.haseeb.com.models.Category;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.models.Routine;
import example.haseeb.com.models.Section;
import example.haseeb.com.videostreaming.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Random;

public class Utils {
    /**
     * Created on first use by getDatabase and reused afterwards, so every database call in this
     * class goes through the same instance.
     */
    private static FirebaseDatabase mDatabase;
    /**
     * Set true when the one-time root read completes or a section rebuild finishes. Set false
     * while a rebuild runs or when the root read is cancelled.
     */
    public static boolean dataLoaded = false;

    /**
     * Appends the activity's package name to the store details address; shareThisApp sends this
     * text.
     */
    public static String getAppPlayStoreUrl(Activity activity) {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    /**
     * Persistence is switched on only when the instance is first created, because the Firebase
     * client accepts that setting only before the database is used.
     */
    public static FirebaseDatabase getDatabase() {
        if (mDatabase == null) {
            mDatabase = FirebaseDatabase.getInstance();
            mDatabase.setPersistenceEnabled(true);
        }
        return mDatabase;
    }

    /**
     * Only timed exercises (time above 0) whose name is stored as a true flag get a new time. The
     * time comes from the "<name> remaining secs" key, with the default time passed as fallback.
     * For example, Plank with time 30, flag true and a saved value of 12 ends with time 12.
     */
    private static void setExerciseTimeFromSharedPrefs(TinyDB tinyDB, ArrayList<Exercise> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            Exercise exercise = arrayList.get(i);
            if (exercise.getTime() > 0 && tinyDB.getBoolean(exercise.getName())) {
                exercise.setTime(tinyDB.getInt(exercise.getName() + " remaining secs", exercise.getDefaultTime()));
            }
        }
    }

    /**
     * Restores reps, sets completed and the sets string for every exercise. The keys are the name
     * plus " reps", " sets" and " setsString", with the default reps, 0 and an empty string passed
     * as fallbacks.
     */
    private static void setExerciseRepsFromSharedPrefs(TinyDB tinyDB, ArrayList<Exercise> arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            Exercise exercise = arrayList.get(i);
            exercise.setRepsPerSet(tinyDB.getInt(exercise.getName() + " reps", exercise.getDefaultNoOfReps()));
            exercise.setSetsCompleted(tinyDB.getInt(exercise.getName() + " sets", 0));
            exercise.setSetsString(tinyDB.getString(exercise.getName() + " setsString", ""));
        }
    }

    /**
     * Registers two listeners on the database. A one-time read of the root only signals
     * dataDownloadListner. A persistent listener on /videos rebuilds the section on every change.
     * The download callback does not wait for that rebuild. Every rebuild from one call clears and
     * refills the same exercises list, which the section then holds.
     */
    public static void setVideosToASectionFromFirebase(final TinyDB tinyDB, final Routine routine, final Category category, final Section section, final DataDownloadListner dataDownloadListner) {
        final ArrayList<Exercise> exercises = new ArrayList<>();
        DatabaseReference reference = getDatabase().getReference();
        reference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Raised as soon as the root read completes, regardless of where the /videos
                // rebuild stands.
                Utils.dataLoaded = true;
                dataDownloadListner.onDataDownloadedFromFirebase();
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                Utils.dataLoaded = false;
            }
        });
        reference.child("/videos").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each rebuild lowers the flag while it runs and raises it again once done.
                Utils.dataLoaded = false;
                exercises.clear();
                // Lookups follow /videos/<routine>/<category>/<section>/<video>, using the
                // firebase names, not the display names.
                DataSnapshot routineSnapshot = dataSnapshot.child(routine.getFirebaseName());
                DataSnapshot categorySnapshot = routineSnapshot.child(category.firebaseName);
                // Only this check compares against the routine's display name.
                if (!routine.getRoutineName().equals("Molding Mobility")) {
                    DataSnapshot sectionSnapshot = categorySnapshot.child(section.firebaseName);
                    Iterator<DataSnapshot> videoIterator = sectionSnapshot.getChildren().iterator();
                    while (videoIterator.hasNext()) {
                        DataSnapshot videoSnapshot = videoIterator.next();
                        Exercise exercise = null;
                        // Any failure in this block drops only the current video and the loop
                        // keeps going. That includes a null value or a missing repsPerSet or time
                        // child, where intValue is called on null.
                        try {
                            exercise = videoSnapshot.getValue(Exercise.class);
                            // The defaults are kept apart from the live values so the saved-value
                            // restores below can fall back to them.
                            exercise.setDefaultNoOfReps(videoSnapshot.child("repsPerSet").getValue(Integer.class).intValue());
                            exercise.setDefaultTime(videoSnapshot.child("time").getValue(Integer.class).intValue());
                            Log.wtf("exercise name", "" + exercise.getName());
                            Log.wtf("video url", "" + exercise.getVideoUrl());
                            Log.wtf("img url", "" + exercise.getImgUrl());
                            exercises.add(exercise);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // This routine keeps its videos directly under the category, without sections
                    Iterator<DataSnapshot> videoIterator = categorySnapshot.getChildren().iterator();
                    while (videoIterator.hasNext()) {
                        DataSnapshot videoSnapshot = videoIterator.next();
                        Exercise exercise = null;
                        // Parsing and skipping work the same way as in the sectioned branch.
                        try {
                            exercise = videoSnapshot.getValue(Exercise.class);
                            exercise.setDefaultNoOfReps(videoSnapshot.child("repsPerSet").getValue(Integer.class).intValue());
                            exercise.setDefaultTime(videoSnapshot.child("time").getValue(Integer.class).intValue());
                            Log.wtf("exercise name", "" + exercise.getName());
                            Log.wtf("video url", "" + exercise.getVideoUrl());
                            Log.wtf("img url", "" + exercise.getImgUrl());
                            exercises.add(exercise);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The section gets the shared list first; then saved times and reps overwrite the
                // live values in place, leaving defaultTime and defaultNoOfReps intact.
                section.setExercises(exercises);
                Utils.setExerciseTimeFromSharedPrefs(tinyDB, section.getExercises());
                Utils.setExerciseRepsFromSharedPrefs(tinyDB, section.getExercises());
                // Raised only after the saved values are applied, so a true flag means the section
                // holds the merged data.
                Utils.dataLoaded = true;
            }

            @Override
            public void onCancelled(DatabaseError firebaseError) {
                Log.e("database error", firebaseError.toString());
            }
        });
    }

    /**
     * Adds one persistent listener on /thumbnails for each category, so each change there fires
     * every category's listener. Each listener reads the child named after its category and sets
     * the thumbnail to each image URL in turn, so the last child wins. An empty or missing child
     * leaves the thumbnail as it was.
     */
    public static void setThumbnailToCategories(ArrayList<Category> categories) {
        DatabaseReference reference = getDatabase().getReference();
        for (final Category category : categories) {
            reference.child("/thumbnails").addValueEventListener(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    DataSnapshot thumbnailSnapshot = dataSnapshot.child(category.getCategoryName());
                    for (DataSnapshot imageSnapshot : thumbnailSnapshot.getChildren()) {
                        String imageUrl = imageSnapshot.getValue(String.class);
                        Log.i("imageUrl", imageUrl);
                        category.setThumbnailUrl(imageUrl);
                    }
                }

                @Override
                public void onCancelled(DatabaseError firebaseError) {
                    Log.e("database error", firebaseError.toString());
                }
            });
        }
    }

    /**
     * Reads the video at the URL and returns the frame closest to 1000 microseconds. Failures are
     * printed and rethrown as a Throwable carrying the original message. The finally block
     * releases the retriever on both the success and the failure path.
     */
    public static Bitmap getVideoThumbnailFromVideoUrl(String videoUrl) throws Throwable {
        MediaMetadataRetriever retriever = null;
        try {
            try {
                retriever = new MediaMetadataRetriever();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // This overload takes request headers; an empty map sends none.
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                } else {
                    retriever.setDataSource(videoUrl);
                }
                return retriever.getFrameAtTime(1000L, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("error getting Bitmap", e.toString());
                throw new Throwable("Exception in retriveVideoFrameFromVideo(String videoPath)" + e.getMessage());
            }
        } finally {
            if (retriever != null) {
                retriever.release();
            }
        }
    }

    /**
     * The fragment found by its tag is reused, so it keeps its state. The new time reaches it both
     * through the direct call and through the "time" argument.
     */
    public static Fragment loadTimerFragment(FragmentManager supportFragmentManager, int time) {
        FragmentTimer fragment = (FragmentTimer) supportFragmentManager.findFragmentByTag("fragment_timer");
        if (fragment == null) {
            fragment = new FragmentTimer();
        }
        fragment.updateTimeForNewVideo(time);
        Bundle bundle = new Bundle();
        bundle.putInt("time", time);
        fragment.setArguments(bundle);
        // The tag lets the next call find this fragment. The commit is scheduled rather than run
        // at once.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_timer_container, fragment, "fragment_timer").commit();
        return fragment;
    }

    /**
     * Reuses the fragment by tag, as the timer does, but passes the index only through the
     * "videoIndex" argument. That argument is stored as a Serializable Integer. Both fragments
     * share one container, so loading one replaces the other.
     */
    public static Fragment loadSetsCounterFragment(FragmentManager supportFragmentManager, int videoIndex) {
        FragmentSetsCounter fragment = (FragmentSetsCounter) supportFragmentManager.findFragmentByTag("fragment_sets_counter");
        if (fragment == null) {
            fragment = new FragmentSetsCounter();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoIndex", videoIndex);
        fragment.setArguments(bundle);
        supportFragmentManager.beginTransaction().replace(R.id.fragment_timer_container, fragment, "fragment_sets_counter").commit();
        return fragment;
    }

    /**
     * Slides right by a distance equal to the view's height, not its width, while fading to
     * transparent over 300 ms, then hides the view. animateViewBackToItsPosition restores only
     * alpha, so translationX stays where this leaves it.
     */
    public static void animateViewToTheRight(final View view) {
        view.animate().translationX(view.getHeight()).alpha(0.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE hides the view but keeps its layout space.
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Mirror of animateViewToTheRight: same duration and fade, but the offset is the negated
     * height.
     */
    public static void animateViewToTheLeft(final View view) {
        view.animate().translationX(-view.getHeight()).alpha(0.0f).setDuration(300L).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * Fades alpha back to 1 with the default duration; translation is left unchanged.
     */
    public static void animateViewBackToItsPosition(View view) {
        view.animate().alpha(1.0f);
    }

    /**
     * Moves the view down by its own height, and fill-after keeps the end position. The view is
     * set GONE right after the animation starts. When the animation ends, the listener sets it
     * INVISIBLE, which gives its layout space back.
     */
    public static void animateToBottom(final View view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, view.getHeight());
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * Works in two passes. The first empties every section, so a repeat call does not duplicate
     * entries. The second appends each exercise to every section whose name equals its section
     * name. Exercises matching no section are dropped. A null section name throws, which the
     * method declares. Cost is sections × exercises comparisons.
     */
    public static void setExercisesToTheirCorrespondingSections(Category category, ArrayList<Exercise> exercises) throws Exception {
        ArrayList<Section> sections = category.getSections();
        Iterator<Section> sectionIterator = sections.iterator();
        while (sectionIterator.hasNext()) {
            Section section = sectionIterator.next();
            section.getExercises().clear();
        }
        Iterator<Section> targetSectionIterator = sections.iterator();
        while (targetSectionIterator.hasNext()) {
            Section targetSection = targetSectionIterator.next();
            Iterator<Exercise> exerciseIterator = exercises.iterator();
            while (exerciseIterator.hasNext()) {
                Exercise exercise = exerciseIterator.next();
                if (exercise.getSectionName().equals(targetSection.getSectionName())) {
                    targetSection.getExercises().add(exercise);
                }
            }
        }
    }

    /**
     * A light colour: each channel value is 180 plus a random 0–75, so it stays within 180–255.
     */
    public static int getRandomColor() {
        Random rnd = new Random();
        return Color.argb(255, rnd.nextInt(76) + 180, rnd.nextInt(76) + 180, rnd.nextInt(76) + 180);
    }

    /**
     * getDayFromDate and getDateInWordFormat split this yyyy-MM-dd pattern on '-'.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * Twelve-hour clock with an AM/PM marker, formatted in the default locale since none is given.
     */
    public static String getCurrentTime() {
        Calendar ca = Calendar.getInstance();
        Date currentLocalTime = ca.getTime();
        DateFormat date = new SimpleDateFormat("hh:mm a");
        return date.format(currentLocalTime);
    }

    /**
     * Expects yyyy-MM-dd and returns the day part plus the short month name; month 03 with day 07
     * gives "07 Mar". Fewer than three parts or a non-numeric month throws.
     */
    public static String getDayFromDate(String date) throws Exception {
        return date.split("-")[2] + " " + getMonthName(Integer.parseInt(date.split("-")[1]));
    }

    /**
     * June and July are spelled in full and the other months use three letters. Anything outside
     * 1–12 gives an empty string.
     */
    public static String getMonthName(int monthCount) {
        switch (monthCount) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                return "";
        }
    }

    /**
     * The largest value of the list, which is left in its order: time for timed exercises and reps
     * otherwise. An empty list returns 0.
     */
    public static float getMaxRange(ArrayList<Exercise> exercises) throws Exception {
        float maxRange = 0.0f;
        for (Exercise e : exercises) {
            // Exercises with a default time above 0 use their current time; others use reps per
            // set. For example, times 20 and 45 plus reps 12 give 45. Starting from 0 means
            // negative values never win.
            maxRange = Math.max(maxRange, e.getDefaultTime() > 0 ? e.getTime() : e.getRepsPerSet());
        }
        return maxRange;
    }

    /**
     * Passes the list as a Serializable argument and replaces the main container with the enter
     * and exit animations. The transaction is added to the back stack under backstackName, so Back
     * returns to the previous fragment. The tag is the class's toString, which begins with "class
     * ".
     */
    public static void loadFragmentHistoryViewPagerFragment(ArrayList<Exercise> exercises, FragmentManager supportFragmentManager, String backstackName) {
        FragmentHistoryViewPager fragmentHistoryViewPager = new FragmentHistoryViewPager();
        Bundle bundle = new Bundle();
        bundle.putSerializable("exercises", exercises);
        fragmentHistoryViewPager.setArguments(bundle);
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        fragmentTransaction.replace(R.id.fragment_container, fragmentHistoryViewPager, FragmentHistoryViewPager.class.toString()).addToBackStack(backstackName).commit();
    }

    /**
     * Same as getDayFromDate plus a comma and the year with no space. Month 03, day 07 and year Y
     * give "07 Mar,Y".
     */
    public static String getDateInWordFormat(String date) throws Exception {
        return date.split("-")[2] + " " + getMonthName(Integer.parseInt(date.split("-")[1])) + "," + date.split("-")[0];
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setActivityToFullScreent(Window window, int statusBarColor) {
        View decorView = window.getDecorView();
        // Stable, full-screen layout flags let content draw behind the status bar, and the
        // transparent bar colour lets that content show through.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void changeStatusBarColor(Window window, int colorId) throws Exception {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            try {
                window.setStatusBarColor(ContextCompat.getColor(window.getContext(), colorId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Groups exercises by date in three steps. Each exercise is wrapped in a Date model. The first
     * of each set of equal Dates is kept, by the model's equals, in order of first appearance.
     * Then every exercise whose exerciseDate matches a kept Date's date string is appended to that
     * Date. Cost is dates × exercises.
     */
    public static ArrayList<example.haseeb.com.models.Date> getExercisesWithDates(ArrayList<Exercise> allExercises) {
        ArrayList<example.haseeb.com.models.Date> dates = new ArrayList<>();
        ArrayList<example.haseeb.com.models.Date> finalDates = new ArrayList<>();
        for (int i = 0; i < allExercises.size(); i++) {
            dates.add(new example.haseeb.com.models.Date(allExercises.get(i)));
        }
        for (int i = 0; i < dates.size(); i++) {
            if (!checkDateAlreadyPresent(finalDates, dates.get(i))) {
                finalDates.add(dates.get(i));
            }
        }
        for (int i = 0; i < finalDates.size(); i++) {
            for (int j = 0; j < allExercises.size(); j++) {
                if (allExercises.get(j).getExerciseDate().equals(finalDates.get(i).getDateString())) {
                    finalDates.get(i).getExercises().add(allExercises.get(j));
                }
            }
        }
        return finalDates;
    }

    /**
     * Linear scan with the model's equals, so "already present" means whatever that equals
     * compares.
     */
    private static boolean checkDateAlreadyPresent(ArrayList<example.haseeb.com.models.Date> finalDates, example.haseeb.com.models.Date date) {
        for (int i = 0; i < finalDates.size(); i++) {
            if (date.equals(finalDates.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Saves the view's drawing cache as a quality-100 JPEG under Fitness Helper/ScreenShots on
     * external storage and returns its absolute path. Any failure, including a missing drawing
     * cache or a write error, is printed and gives null.
     */
    public static String takeScreenshot(View view) {
        Date now = new Date();
        String mPath = null;
        try {
            String path = Environment.getExternalStorageDirectory() + "/Fitness Helper/ScreenShots/";
            // The file name comes from Date.toString with colons stripped out.
            String imageName = (now + ".jpg").replace(":", "");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            view.setDrawingCacheEnabled(true);
            // createBitmap copies the cache, so the bitmap stays usable after the cache is
            // switched off on the next line.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
            File imageFile = new File(dir, imageName);
            // try-with-resources closes the stream even when compressing or flushing throws.
            try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
            }
            mPath = imageFile.getAbsolutePath();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mPath;
    }

    public static void shareImage(Activity activity) {
        String screenShot = takeScreenshot(activity.getWindow().getDecorView().getRootView());
        if (screenShot == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShot));
        activity.startActivity(Intent.createChooser(share, "share file with"));
    }

    /**
     * Same steps as the Activity overload; a MainActivity argument selects this overload at
     * compile time.
     */
    public static void shareImage(MainActivity mainActivity) {
        String screenShot = takeScreenshot(mainActivity.getWindow().getDecorView().getRootView());
        if (screenShot == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + screenShot));
        mainActivity.startActivity(Intent.createChooser(share, "share file with"));
    }

    /**
     * Without write permission it only requests it with request code 100 and returns without
     * sharing; with permission it shares straight away.
     */
    public static void checkPermissionsAndShareImage(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        } else {
            shareImage(activity);
        }
    }

    /**
     * The permission is requested only after the user taps OK in the dialog.
     */
    private static void showExplanation(String title, String message, final String permission, final int permissionRequestCode, final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                Utils.requestPermission(activity, permission, permissionRequestCode);
            }
        });
        builder.create().show();
    }

    private static void requestPermission(Activity activity, String permissionName, int permissionRequestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, permissionRequestCode);
    }

    /**
     * Opens the URL with ACTION_VIEW in a new document task kept out of history. If no app can
     * handle it, the exception is swallowed and nothing happens.
     */
    public static void openUrlInPlayStore(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Returns false when the service lookup throws, when there is no active network, or when that
     * network is not connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Sends the store link as plain text through a chooser titled with the app name.
     */
    public static void shareThisApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        share.putExtra(Intent.EXTRA_SUBJECT, "Live, Local and Travel");
        share.putExtra(Intent.EXTRA_TEXT, getAppPlayStoreUrl(activity));
        activity.startActivity(Intent.createChooser(share, activity.getApplicationContext().getResources().getString(R.string.app_name)));
    }

    /**
     * Each call creates its own player and releases it when playback completes, so overlapping
     * calls play at the same time.
     */
    public static void playWhistleAudio(Activity activity) {
        MediaPlayer mp = MediaPlayer.create(activity, R.raw.referee_whistle);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        mp.start();
    }
}
