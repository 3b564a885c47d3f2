/*
 * Stand-in for the Firebase Realtime Database client, which is not served here. It reads the whole
 * tree from the JSON file named by the system property "firebase.database.file" and delivers value
 * events on the main looper, as the real client does.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {

    public static final String FILE_PROPERTY = "firebase.database.file";
    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;
    private String treePath;
    private Object tree;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public void setPersistenceEnabled(boolean persistenceEnabled) {
        this.persistenceEnabled = persistenceEnabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * The file never changes while the app runs, so it is read once for all listeners; another
     * file named by the setting is read afresh.
     */
    synchronized Object readTree() throws Exception {
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null) {
            throw new Exception("No database file: set the system property " + FILE_PROPERTY);
        }
        if (!path.equals(treePath)) {
            byte[] json = Files.readAllBytes(new File(path).toPath());
            tree = new JSONObject(new String(json, StandardCharsets.UTF_8));
            treePath = path;
        }
        return tree;
    }
}
