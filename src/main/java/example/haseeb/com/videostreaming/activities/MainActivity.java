/*
 * Builds the fixed workout catalogue in onCreate and keeps it as the data source the fragments
 * read. Each addCategory call appends a category to allCategories and starts one download per
 * section, with this activity as the listener. Each time data arrives,
 * onDataDownloadedFromFirebase hands the whole list to the category adapter. The category list
 * fragment is reused by tag across recreation. A tap replaces it with a VideosListFragment whose
 * "index" argument is a position in allCategories, resolved through the public getters.
 */
package example.haseeb.com.videostreaming.activities;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import example.haseeb.com.firebase.Constants;
import example.haseeb.com.fragments.CategoriesListFragment;
import example.haseeb.com.fragments.VideosListFragment;
import example.haseeb.com.listeners.DataDownloadListner;
import example.haseeb.com.listeners.RecyclerViewClickHandler;
import example.haseeb.com.models.Category;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.models.Routine;
import example.haseeb.com.models.Section;
import example.haseeb.com.videostreaming.AppPurchesPref;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.TinyDB;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. It builds the catalogue of routines, categories and sections, fetches each
 * section's exercises and the thumbnails from Firebase, and shows the categories; a tapped
 * category opens its VideosListFragment.
 */
public class MainActivity extends AppCompatActivity implements VideosListFragment.OnFragmentInteractionListener,
        DataDownloadListner {

    /**
     * Tag under which the category list is added, and under which it is looked up again after the
     * activity is recreated.
     */
    private static final String CATEGORIES_TAG = CategoriesListFragment.class.toString();

    /**
     * Order is fixed by the addCategory calls and is the index used by the "index" argument and by
     * getAllExercises(int): 0 is Warm Up and 3 is Upper Body.
     */
    private final ArrayList<Category> allCategories = new ArrayList<>();
    private AppPurchesPref appPurchesPref;
    private TinyDB tinyDB;
    /**
     * Held only by this activity instance; nothing here writes it into the saved instance state.
     */
    private Bundle savedFragmentState;
    private CategoriesListFragment categoriesListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        appPurchesPref = new AppPurchesPref(this);
        tinyDB = new TinyDB(this);
        createNotificationChannel();

        Routine moldingMobility = new Routine("Molding Mobility", "molding_mobility");
        addCategory(moldingMobility, "Warm Up", "warm_up", new Section("Warm Up", "warm_up"));
        addCategory(moldingMobility, "Joint Stretching", "joint_stretching", new Section("Joint Stretching", "joint_stretching"));
        addCategory(moldingMobility, "Still Work", "still_work", new Section("Still Work", "still_work"));
        Routine strength = new Routine("Building Strength", "building_strength");
        addCategory(strength, "Upper Body", "upper_body", new Section("Push", "push"), new Section("Pull", "pull"));
        addCategory(strength, "Lower Body", "lower_body", new Section("Legs", "legs"));
        addCategory(strength, "Torso", "torso", new Section("Core", "core"));
        addCategory(strength, "Strength Work", "strength_work", new Section("Full Body", "full_body"));
        // Runs after every addCategory call because it works over the filled list.
        Utils.setThumbnailToCategories(allCategories);

        categoriesListFragment = (CategoriesListFragment) getSupportFragmentManager().findFragmentByTag(CATEGORIES_TAG);
        // Only a first start adds the fragment. After recreation the fragment manager has already
        // restored it under the tag, and adding another would stack two lists.
        if (categoriesListFragment == null) {
            categoriesListFragment = new CategoriesListFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, categoriesListFragment, CATEGORIES_TAG).commit();
        }
        // Set on every onCreate, on a new or a restored fragment alike, so taps go to this
        // activity's fragment manager.
        categoriesListFragment.setRecyclerViewClickHandler(new RecyclerViewClickHandler() {
            @Override
            public void onItemClicked(View view, int position) {
                VideosListFragment videosListFragment = new VideosListFragment();
                Bundle bundle = new Bundle();
                // The tapped position; tapping the fourth tile passes 3, which names Upper Body.
                bundle.putInt("index", position);
                videosListFragment.setArguments(bundle);
                // Replacing and adding to the back stack lets Back pop the videos list and bring
                // the category list back with the pop animations.
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                        .replace(R.id.fragment_container, videosListFragment, VideosListFragment.class.toString())
                        .addToBackStack(VideosListFragment.class.toString()).commit();
            }
        });
        // VideosListFragment shows its category's name; the category list shows the app's again.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // A count of 0 means only the category list is left.
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    getSupportActionBar().setTitle(R.string.app_name);
                }
            }
        });
    }

    /**
     * The varargs array is copied into a new ArrayList for the category. One fetch is started per
     * section, eight for the catalogue above, and each may call back separately.
     */
    private void addCategory(Routine routine, String categoryName, String firebaseName, Section... sections) {
        Category category = new Category(categoryName, firebaseName, new ArrayList<>(Arrays.asList(sections)));
        allCategories.add(category);
        for (Section section : sections) {
            Utils.setVideosToASectionFromFirebase(tinyDB, routine, category, section, this);
        }
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android 8.0 (API 26).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constants.CHANNEL_ID, Constants.CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(Constants.CHANNEL_DISCRIPTION);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    @Override
    public void onDataDownloadedFromFirebase() {
        // The adapter is null until the fragment has made it; an update arriving before then is
        // skipped.
        if (categoriesListFragment.getAdapter() != null) {
            categoriesListFragment.getAdapter().updateCategories(allCategories);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code of the image-sharing permission request. Only the first result
        // is checked, and a denial does nothing.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Utils.shareImage(this);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.d("MainActivity", "fragment interaction: " + uri);
    }

    public ArrayList<Category> getAllCategories() {
        return allCategories;
    }

    public ArrayList<Exercise> getAllExercises(int categoryIndex) {
        // Throws IndexOutOfBoundsException for an index outside allCategories; the list is rebuilt
        // on each call.
        return allCategories.get(categoryIndex).getAllExercises();
    }

    public ArrayList<Exercise> getAllExercises() {
        // Every category's exercises in catalogue order, in a new list holding the same exercise
        // objects.
        ArrayList<Exercise> exercises = new ArrayList<>();
        for (Category category : allCategories) {
            exercises.addAll(category.getAllExercises());
        }
        return exercises;
    }

    public AppPurchesPref getAppPurchesPref() {
        return appPurchesPref;
    }

    /**
     * Kept for FragmentVideoPlayBackAndHandles, so that it reopens on the same video; null clears it.
     */
    public void saveFragmentState(Bundle bundle) {
        savedFragmentState = bundle;
    }

    public Bundle getSavedFragmentState() {
        return savedFragmentState;
    }
}
