/*
 * Serializable exercise model that also holds the SQL schema for two tables: an exercises table
 * and an exercise_settings table. The settings table keeps only id, exercise, category and the
 * current reps and time counts. Instances carry the name, media URLs, description, current and
 * default reps and time, set counters, a database id, and the date and time strings of a session.
 * getDay, getMonth and getYear derive numbers from exerciseDate instead of storing them.
 */
package example.haseeb.com.models;

import java.io.Serializable;

public class Exercise implements Serializable {

    public static final String TABLE_NAME = "exercises";
    public static final String TABLE_EXERCISE_CURRENT_EXERCISE_SETTINGS = "exercise_settings";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_EXERCISE = "exercise";
    public static final String COLUMN_CATEGORY = "category";
    public static final String COLUMN_EXERCISE_DATE = "exercise_date";
    public static final String COLUMN_EXERCISE_TIMESTAMP = "exercise_time";
    public static final String COLUMN_EXERCISE_CURRENT_REPS_COUNT = "exercise_current_reps_count";
    public static final String COLUMN_EXERCISE_CURRENT_TIME_COUNT = "exercise_current_time_count";
    public static final String COLUMN_EXERCISE_DEFAULT_REPS = "exercise_default_reps";
    public static final String COLUMN_EXERCISE_DEFAULT_TIME = "exercise_default_time";
    public static final String COLUMN_EXERCISE_TIME_SETS = "exercise_time_sets";
    public static final String COLUMN_EXERCISE_REPS_SETS = "exercise_reps_sets";

    // Table Columns names

    public static final String COLUMN_EXERCISE_SETTINGS_CURRENT_REPS_COUNT = "exercise_settings_current_reps_count";
    public static final String COLUMN_EXERCISE_SETTINGS_CURRENT_TIME_COUNT = "exercise_settings_current_time_count";

     /**
      * Table and column names are spelled as literals here, not through the constants above, so
      * renaming a constant does not change the schema and the two must be kept equal by hand.
      */
     public static final String CREATE_TABLE = "CREATE TABLE " + "exercises"
         + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "exercise" + " TEXT,"
         + "category" + " TEXT," + "exercise_date" + " TEXT," + "exercise_time" + " TEXT,"
         + "exercise_current_reps_count" + " INTEGER," + "exercise_current_time_count" + " LONG,"
         + "exercise_default_reps" + " INTEGER," + "exercise_default_time" + " LONG" + ")";

    // Create table SQL query



    public static final String CREATE_TABLE_EXERCISE_SETTINGS = "CREATE TABLE " + "exercise_settings"
            + "(" + "id" + " INTEGER PRIMARY KEY AUTOINCREMENT," + "exercise" + " TEXT,"
            + "category" + " TEXT," + "exercise_settings_current_reps_count" + " INTEGER," + "exercise_settings_current_time_count" + " LONG" + ")";

    public String name;
    public String imgUrl;
    public String videoUrl;
    /**
     * Current time value; the six-argument constructor also copies it into defaultTime.
     */
    public int time;
    /**
     * Current reps per set; the six-argument constructor also copies it into defaultNoOfReps.
     */
    public int repsPerSet;
    String categoryName;
    String sectionName;
    public String description;
    public int defaultNoOfReps;
    /**
     * A general set counter, separate from repsSetsCompleted and timeSetsCompleted; each of the
     * three is set on its own, and none updates the others.
     */
    public int setsCompleted;
    public String setsString;
    public int repsSetsCompleted;
    public int timeSetsCompleted;
    public int defaultTime;
    public long id;
    /**
     * Expected as hyphen-separated year-month-day text, because getYear, getMonth and getDay parse
     * its pieces by position.
     */
    public String exerciseDate;
    public String exerciseTime;
    private int day;

    public int getExerciseStartSeconds() {
        return exerciseStartSeconds;
    }

    public void setExerciseStartSeconds(int exerciseStartSeconds) {
        this.exerciseStartSeconds = exerciseStartSeconds;
    }

    public int getExerciseEndSeconds() {
        return exerciseEndSeconds;
    }

    public void setExerciseEndSeconds(int exerciseEndSeconds) {
        this.exerciseEndSeconds = exerciseEndSeconds;
    }

    public int exerciseStartSeconds;

    public int exerciseEndSeconds;

    /**
     * Returns the third hyphen-separated piece as a number, so "7-3-21" gives 21. A null date
     * gives 0, and a non-numeric piece such as " 21" gives 0 after a stack trace is printed. The
     * text needs at least two hyphens, because the index lookup is not inside the catch.
     */
    public int getDay() {
        int day=0;
        if(getExerciseDate()!=null){
            try {
                day = Integer.parseInt(getExerciseDate().split("-")[2]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

        }
        return day;
    }

    /**
     * Parses the second piece the same way, so "7-3-21" gives 3. The text needs at least one
     * hyphen, and a null or non-numeric result gives 0.
     */
    public int getMonth() {
        int month=0;
        if(getExerciseDate()!=null){
            try {
                month = Integer.parseInt(getExerciseDate().split("-")[1]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

        }
        return month;
    }
    /**
     * Parses the first piece, so "7-3-21" gives 7. Text without a hyphen is parsed whole, and an
     * empty string gives 0 through the caught NumberFormatException.
     */
    public int getYear() {
        int year=0;
        if(getExerciseDate()!=null){
            try {
                year = Integer.parseInt(getExerciseDate().split("-")[0]);
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

        }
        return year;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getDefaultTime() {
        return defaultTime;
    }

    public void setDefaultTime(int defaultTime) {
        this.defaultTime = defaultTime;
    }


    /**
     * Leaves every field at its Java default (null or 0); callers fill it through setters or the
     * public fields.
     */
    public Exercise() {
    }

    /**
     * Seeds defaultNoOfReps from repsPerSet and defaultTime from time, so a new exercise's
     * defaults equal its current values: repsPerSet 12 gives defaultNoOfReps 12. The id, date
     * strings, category and section stay unset.
     */
    public Exercise(String name, String imgUrl, String videoUrl, int time, int repsPerSet, String description) {

        this.name = name;
        this.imgUrl = imgUrl;
        this.videoUrl = videoUrl;
        this.time = time;
        this.repsPerSet = repsPerSet;
        this.description = description;
        this.defaultNoOfReps = repsPerSet;
        this.setsCompleted=0;
        this.defaultTime = time;

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getRepsPerSet() {
        return repsPerSet;
    }

    public int getTime() {
        return time;
    }

    /**
     * Changes only the current time; defaultTime keeps the value from the constructor or its own
     * setter.
     */
    public void setTime(int time) {
        this.time = time;
    }

    /**
     * Changes only the current reps; defaultNoOfReps keeps the value from the constructor or its
     * own setter.
     */
    public void setRepsPerSet(int repsPerSet) {
        this.repsPerSet = repsPerSet;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDefaultNoOfReps() {
        return defaultNoOfReps;
    }

    public void setDefaultNoOfReps(int defaultNoOfReps) {
        this.defaultNoOfReps = defaultNoOfReps;
    }

    public int getSetsCompleted() {
        return setsCompleted;
    }

    public void setSetsCompleted(int setsCompleted) {
        this.setsCompleted = setsCompleted;
    }

    public String getSetsString() {
        return setsString;
    }

    public void setSetsString(String setsString) {
        this.setsString = setsString;
    }

    public int getRepsSetsCompleted() {
        return repsSetsCompleted;
    }

    public void setRepsSetsCompleted(int repsSetsCompleted) {
        this.repsSetsCompleted = repsSetsCompleted;
    }

    public int getTimeSetsCompleted() {
        return timeSetsCompleted;
    }

    public void setTimeSetsCompleted(int timeSetsCompleted) {
        this.timeSetsCompleted = timeSetsCompleted;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExerciseDate() {
        return exerciseDate;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }
}
