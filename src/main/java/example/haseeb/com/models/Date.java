package example.haseeb.com.models;

import example.haseeb.com.videostreaming.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A day of exercise history, taken from an exercise's "yyyy-MM-dd" date, with the exercises done
 * on it. Two dates are equal when their date strings are.
 */
public class Date implements Serializable {

    private final Exercise exercise;
    private final ArrayList<Exercise> exercises = new ArrayList<>();

    public Date(Exercise exercise) {
        this.exercise = exercise;
    }

    public String getDateString() {
        return exercise.getExerciseDate();
    }

    public ArrayList<Exercise> getExercises() {
        return exercises;
    }

    public int getDay() {
        return exercise.getDay();
    }

    public String getMonthName() {
        return Utils.getMonthName(exercise.getMonth());
    }

    public int getYear() {
        return exercise.getYear();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Date && String.valueOf(getDateString()).equals(String.valueOf(((Date) other).getDateString()));
    }

    @Override
    public int hashCode() {
        return String.valueOf(getDateString()).hashCode();
    }
}
