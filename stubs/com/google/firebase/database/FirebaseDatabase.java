/*
 * Stand-in for the Firebase Realtime Database client (not served by Maven Central): one
 * in-process JSON tree for the whole process, with no network. setReadAllowed stands in for the
 * server's security rules, which refuse reads with a cancelled event.
 */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private JsonObject root = new JsonObject();
    private final Set<String> deniedReads = new HashSet<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Collections.emptyList()).child(path);
    }

    public synchronized void setReadAllowed(String path, boolean allowed) {
        String key = getReference(path).toString();
        if (allowed) {
            deniedReads.removeIf(denied -> covers(key, denied));
        } else {
            deniedReads.add(key);
        }
    }

    synchronized boolean readAllowed(String key) {
        return deniedReads.stream().noneMatch(denied -> covers(denied, key));
    }

    /** Whether path is parent itself or lies below it. */
    private static boolean covers(String parent, String path) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    synchronized JsonElement get(List<String> path) {
        JsonElement node = root;
        for (String name : path) {
            if (!node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(name);
            if (node == null) {
                return null;
            }
        }
        return node.deepCopy();
    }

    synchronized void set(List<String> path, JsonElement value) {
        if (path.isEmpty()) {
            // A non-object value empties the root, whereas the real database can hold a primitive
            // there.
            root = value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
            return;
        }
        JsonObject node = root;
        for (String name : path.subList(0, path.size() - 1)) {
            JsonElement next = node.get(name);
            if (next == null || !next.isJsonObject()) {
                if (value == null) {
                    return;
                }
                next = new JsonObject();
                node.add(name, next);
            }
            node = next.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value == null || value.isJsonNull()) {
            // Removing the last child leaves an empty object at the parent, where the real
            // database drops empty nodes so the parent reads as null.
            node.remove(last);
        } else {
            node.add(last, value);
        }
    }
}
