// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served here): the
// server's data is a JSON tree loaded from a file (System property "stubs.database", default
// "stubs/database.json" under the working directory) and kept in memory with what setValue writes.
// Listeners get snapshots of that tree on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the whole database as an in-memory tree of maps, built once by getInstance from the JSON
 * file. Each write rebuilds the maps along its path, then posts snapshots to the main looper for
 * every registered listener whose path is a prefix of the written path or lies below it. A
 * continuous listener that is removed before its post runs is skipped.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Registration> registrations = new ArrayList<>();
    /** Each write replaces the maps along its path, so a snapshot keeps the tree it was given. */
    private Map<String, Object> root;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            File file = new File(System.getProperty("stubs.database", "stubs/database.json"));
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                instance = new FirebaseDatabase(toMap(new JSONObject(text)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the database file " + file.getAbsolutePath(), e);
            }
        }
        return instance;
    }

    /** The data lives in memory for the whole process, so there is nothing more to keep. */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    synchronized void write(List<String> path, Object value) {
        Object written = with(root, path, 0, toNode(value));
        root = written instanceof Map ? castMap(written) : new LinkedHashMap<>();
        for (Registration registration : new ArrayList<>(registrations)) {
            if (startsWith(registration.query.path, path) || startsWith(path, registration.query.path)) {
                deliver(registration);
            }
        }
    }

    synchronized void addListener(Query query, ValueEventListener listener, boolean continuous) {
        Registration registration = new Registration(query, listener, continuous);
        if (continuous) {
            registrations.add(registration);
        }
        deliver(registration);
    }

    synchronized void removeListener(Query query, ValueEventListener listener) {
        registrations.removeIf(it -> it.listener == listener && it.query.path.equals(query.path));
    }

    private void deliver(Registration registration) {
        DataSnapshot snapshot = registration.query.snapshot(read(registration.query.path));
        mainHandler.post(() -> {
            synchronized (this) {
                if (registration.continuous && !registrations.contains(registration)) {
                    return;
                }
            }
            registration.listener.onDataChange(snapshot);
        });
    }

    private static Object with(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new LinkedHashMap<>(castMap(node)) : new LinkedHashMap<>();
        String key = path.get(depth);
        Object child = with(copy.get(key), path, depth + 1, value);
        if (child == null || (child instanceof Map && ((Map<?, ?>) child).isEmpty())) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** The values the server stores: maps, strings, booleans, whole numbers as Long, others as Double. */
    private static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toNode(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
            return map;
        }
        // Any other type, including Lists and bean-style objects, throws here, unlike Firebase,
        // which serializes Lists and getter-based objects into the tree.
        throw new IllegalArgumentException("Cannot store a " + value.getClass().getName());
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, fromJson(json.get(key)));
        }
        return map;
    }

    private static Object fromJson(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (int i = 0; i < array.length(); i++) {
                map.put(String.valueOf(i), fromJson(array.get(i)));
            }
            return map;
        }
        return value == JSONObject.NULL ? null : toNode(value);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object node) {
        return (Map<String, Object>) node;
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean continuous;

        Registration(Query query, ValueEventListener listener, boolean continuous) {
            this.query = query;
            this.listener = listener;
            this.continuous = continuous;
        }
    }
}
