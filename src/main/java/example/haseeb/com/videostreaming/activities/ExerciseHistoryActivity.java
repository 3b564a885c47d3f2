package example.haseeb.com.videostreaming.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import example.haseeb.com.FragmentLoader;
import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.AppPurchesPref;
import example.haseeb.com.videostreaming.R;
import example.haseeb.com.videostreaming.utils.AdsLoader;

import java.util.ArrayList;

/**
 * Shows the history of the exercises passed in the "exercises" extra; "sEH" is true when they are
 * all one exercise, under a banner ad while no purchase is stored.
 */
public class ExerciseHistoryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_history);
        AdsLoader.loadBannerAd(this, new AppPurchesPref(this));
        ArrayList<Exercise> exercises = (ArrayList<Exercise>) getIntent().getSerializableExtra("exercises");
        FragmentLoader.loadFragmentHistoryAndDates(exercises, getIntent().getBooleanExtra("sEH", false),
                getSupportFragmentManager(), R.id.fragment_container, null);
    }
}
