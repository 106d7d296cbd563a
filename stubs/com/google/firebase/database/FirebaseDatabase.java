// Stand-in for Firebase Realtime Database (a server, not served here): one in-memory JSON-like tree
// of maps, strings, numbers, booleans and lists. Writes replace the nodes on their path with new
// ones, so a snapshot keeps the data it was taken with; value listeners hear on the main thread of
// the data at their path, first as it is, then on every change to it, until they are removed. Only
// the members that Shopsh calls.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private static final Object UNSET = new Object();

    private Object root;
    private final List<Listening> listenings = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>(Arrays.asList(path.split("/")));
        keys.removeIf(String::isEmpty);
        return keys;
    }

    // The node at path below node, or null.
    static Object at(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    void write(List<String> path, Object value) {
        root = replace(root, path, 0, value);
        for (Listening listening : listenings) {
            listening.deliverIfChanged();
        }
    }

    // Returns a copy of node with the value at path[depth..] replaced; empty maps are dropped.
    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>();
        if (node instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                copy.put((String) entry.getKey(), entry.getValue());
            }
        }
        String key = path.get(depth);
        Object child = replace(copy.get(key), path, depth + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    void listen(List<String> path, ValueEventListener listener, boolean once) {
        Listening listening = new Listening(path, listener);
        if (!once) {
            listenings.add(listening);
        }
        listening.deliverIfChanged();
    }

    // Also drops a delivery already posted to the listener.
    void stopListening(List<String> path, ValueEventListener listener) {
        listenings.removeIf(listening -> {
            boolean match = listening.path.equals(path) && listening.listener == listener;
            listening.stopped |= match;
            return match;
        });
    }

    // Keys made by push() sort in the order they were made.
    String pushKey() {
        lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        return "-" + Long.toString(lastPushTime, 36);
    }

    private class Listening {
        final List<String> path;
        final ValueEventListener listener;
        Object delivered = UNSET;
        boolean stopped;

        Listening(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }

        void deliverIfChanged() {
            Object now = at(root, path);
            if (delivered == UNSET || !Objects.equals(delivered, now)) {
                delivered = now;
                String key = path.isEmpty() ? null : path.get(path.size() - 1);
                mainThread.post(() -> {
                    if (!stopped) {
                        listener.onDataChange(new DataSnapshot(key, now));
                    }
                });
            }
        }
    }
}
