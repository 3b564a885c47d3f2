package example.haseeb.com.models;

/**
 * A routine groups categories; firebaseName is its key under /videos in the database.
 */
public class Routine {

    private final String routineName;
    private final String firebaseName;

    public Routine(String routineName, String firebaseName) {
        this.routineName = routineName;
        this.firebaseName = firebaseName;
    }

    public String getRoutineName() {
        return routineName;
    }

    public String getFirebaseName() {
        return firebaseName;
    }
}
