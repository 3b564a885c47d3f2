package example.haseeb.com.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A section of a category. firebaseName is its key under the category in the database.
 */
public class Section implements Serializable {

    public String firebaseName;
    private final String sectionName;
    private ArrayList<Exercise> exercises = new ArrayList<>();

    public Section(String sectionName, String firebaseName) {
        this.sectionName = sectionName;
        this.firebaseName = firebaseName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(ArrayList<Exercise> exercises) {
        this.exercises = exercises;
    }
}
