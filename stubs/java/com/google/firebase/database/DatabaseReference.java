/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the tree
 * whose listeners get the subtree under it on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, DataSnapshot.join(path, pathString));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener);
    }

    /**
     * The file never changes while the app runs, so the listener hears the current value once.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        deliver(listener);
        return listener;
    }

    private void deliver(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DataSnapshot snapshot;
                try {
                    snapshot = new DataSnapshot(null, database.readTree()).child(path);
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                    return;
                }
                listener.onDataChange(snapshot);
            }
        });
    }
}
