package example.haseeb.com.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category of a routine. firebaseName is its key under the routine in the database, and its
 * exercises are those of its sections, in section order.
 */
public class Category implements Serializable {

    public String firebaseName;
    private final String categoryName;
    private final ArrayList<Section> sections;
    private String thumbnailUrl;

    public Category(String categoryName, String firebaseName, ArrayList<Section> sections) {
        this.categoryName = categoryName;
        this.firebaseName = firebaseName;
        this.sections = sections;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<Section> getSections() {
        return sections;
    }

    /**
     * A new list on each call, holding the sections' own exercise objects.
     */
    public ArrayList<Exercise> getAllExercises() {
        ArrayList<Exercise> exercises = new ArrayList<>();
        for (Section section : sections) {
            exercises.addAll(section.getExercises());
        }
        return exercises;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
