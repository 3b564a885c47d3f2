/*
 * Keeps a SQLite database of exercise history and per-exercise settings, converting rows to and
 * from the Exercise model. insertExercise adds one history row per call, stamped with the current
 * date and time, and history is read back whole or filtered by exercise name. Settings rows are
 * read, updated and deleted by exercise name, while insertExerciseSettings adds a row without
 * checking for one already there. Each method opens the database through the helper itself, so no
 * setup call is needed first.
 */
package example.haseeb.com;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import example.haseeb.com.models.Exercise;
import example.haseeb.com.videostreaming.Utils;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this number makes the framework call onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "exercises_db";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE exercises(id INTEGER PRIMARY KEY AUTOINCREMENT,exercise TEXT,category TEXT,exercise_date TEXT,exercise_time TEXT,exercise_current_reps_count INTEGER,exercise_current_time_count LONG,exercise_default_reps INTEGER,exercise_default_time LONG)");
        db.execSQL("CREATE TABLE exercise_settings(id INTEGER PRIMARY KEY AUTOINCREMENT,exercise TEXT,category TEXT,exercise_settings_current_reps_count INTEGER,exercise_settings_current_time_count LONG)");
    }

    /**
     * Drops both tables and recreates them empty, so all stored history and settings are lost on a
     * version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS exercises");
        db.execSQL("DROP TABLE IF EXISTS exercise_settings");
        onCreate(db);
    }

    //=========================== History Table CRUD ===================================================//

    public long insertExercise(Exercise exercise) {
        // Any date and time already on the exercise are overwritten here, so the stored stamp is
        // the moment of insertion.
        exercise.setExerciseTime(Utils.getCurrentTime());
        exercise.setExerciseDate(Utils.getCurrentDate());

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("category", exercise.getCategoryName());
        values.put("exercise", exercise.getName());
        values.put("exercise_date", exercise.getExerciseDate());
        values.put("exercise_time", exercise.getExerciseTime());
        values.put("exercise_current_reps_count", exercise.getRepsPerSet());
        // Stores start seconds minus end seconds; for example, start 90 and end 30 give 60.
        values.put("exercise_current_time_count", exercise.getExerciseStartSeconds() - exercise.getExerciseEndSeconds());
        values.put("exercise_default_reps", exercise.getDefaultNoOfReps());
        values.put("exercise_default_time", exercise.getDefaultTime());

        // insert row
        long id = db.insert("exercises", null, values);
        return id;
    }

    /**
     * When getAllExercises is true the name argument is ignored; otherwise only rows whose
     * exercise column equals the name are returned. An empty result gives an empty list, not null.
     */
    public ArrayList<Exercise> getAllExercises(boolean getAllExercises, String specificExerciseName, String specificExerciseCategory) {

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor c;
        if (getAllExercises)
            c = db.rawQuery("Select * from exercises", null);
        else
            c = db.rawQuery("Select * from exercises where exercise=?", new String[]{String.valueOf(specificExerciseName)});

        ArrayList<Exercise> allExercises = new ArrayList<>();

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            Exercise exercise = new Exercise();
            exercise.setId(c.getLong(c.getColumnIndex("id")));
            exercise.setName(c.getString(c.getColumnIndex("exercise")));
            exercise.setCategoryName(c.getString(c.getColumnIndex("category")));
            exercise.setExerciseDate(c.getString(c.getColumnIndex("exercise_date")));
            exercise.setExerciseTime(c.getString(c.getColumnIndex("exercise_time")));

            exercise.setDefaultTime(c.getInt(c.getColumnIndex("exercise_default_time")));
            exercise.setDefaultNoOfReps(c.getInt(c.getColumnIndex("exercise_default_reps")));
            exercise.setRepsPerSet(c.getInt(c.getColumnIndex("exercise_current_reps_count")));
            exercise.setTime(c.getInt(c.getColumnIndex("exercise_current_time_count")));

            allExercises.add(exercise);
            c.moveToNext();
        }
        c.close();
        return allExercises;
    }

    /**
     * Writes only category, name, current time and current reps; the date, time stamp and defaults
     * keep their stored values. The row is chosen by the exercise's id, so the id must come from a
     * row read earlier.
     */
    public void updateExercise(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category", exercise.getCategoryName());
        values.put("exercise", exercise.getName());
        values.put("exercise_current_time_count", exercise.getTime());
        values.put("exercise_current_reps_count", exercise.getRepsPerSet());

        db.update("exercises", values, "id=" + exercise.getId(), null);
    }

    /**
     * Deletes the one history row with this id; an id with no row deletes nothing.
     */
    public void deleteExercise(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("exercises", "id=" + exercise.getId(), null);
    }

    //=========================== Exercise Settings Table CRUD ===================================================//

    public long insertExerciseSettings(Exercise exercise) {

        // A new row is added even if one already exists for this name, and later name-based reads
        // end on the last matching row.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("category", exercise.getCategoryName());
        values.put("exercise", exercise.getName());
        values.put("exercise_settings_current_reps_count", exercise.getRepsPerSet());
        values.put("exercise_settings_current_time_count", exercise.getTime());

        // insert row
        long id = db.insert("exercise_settings", null, values);
        return id;
    }

    /**
     * Fills the passed exercise in place from the settings rows with its name and returns the same
     * object. If several rows match, the last one read wins; if none match, the exercise comes
     * back unchanged.
     */
    public Exercise getExerciseSettings(Exercise exercise) {

        SQLiteDatabase db = this.getReadableDatabase();

        String selectQuery = "Select * from exercise_settings where exercise=?";

        Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(exercise.getName())});

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            exercise.setId(c.getLong(c.getColumnIndex("id")));
            exercise.setName(c.getString(c.getColumnIndex("exercise")));
            exercise.setCategoryName(c.getString(c.getColumnIndex("category")));
            exercise.setRepsPerSet(c.getInt(c.getColumnIndex("exercise_settings_current_reps_count")));
            exercise.setTime(c.getInt(c.getColumnIndex("exercise_settings_current_time_count")));

            c.moveToNext();
        }
        c.close();
        return exercise;
    }

    /**
     * Updates every settings row with this name. If none exists nothing is written, so
     * insertExerciseSettings must have been called first for the values to be stored.
     */
    public void updateExerciseSettings(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("category", exercise.getCategoryName());
        values.put("exercise", exercise.getName());
        values.put("exercise_settings_current_reps_count", exercise.getRepsPerSet());
        values.put("exercise_settings_current_time_count", exercise.getTime());

        db.update("exercise_settings", values, "exercise=?", new String[]{String.valueOf(exercise.getName())});
    }

    public void deleteExerciseSettings(Exercise exercise) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("exercise_settings", "exercise=?", new String[]{String.valueOf(exercise.getName())});
    }

}
