/* Stand-in for Firebase's DatabaseReference (not served by Maven Central): a path in the in-process tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = Collections.unmodifiableList(path);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Names go unchecked; the real client throws on invalid path characters.
        for (String name : pathString.split("/")) {
            if (!name.isEmpty()) {
                childPath.add(name);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public void setValue(Object value) {
        database.set(path, value == null ? null : new Gson().toJsonTree(value));
    }

    /** Delivers one event on the main looper, as the client does. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (database.readAllowed(toString())) {
                listener.onDataChange(new DataSnapshot(database.get(path)));
            } else {
                listener.onCancelled(new DatabaseError("Permission denied"));
            }
        });
    }

    @Override
    public String toString() {
        // The real client's toString gives the full database URL, not this bare path.
        return String.join("/", path);
    }
}
