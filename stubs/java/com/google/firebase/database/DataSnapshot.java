// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot: the value
// read at a path (String, Long, Double, Boolean, Map or List; null when absent).
package com.google.firebase.database;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() { return key; }

    public Object getValue() { return value; }
}
