// Stand-in for Firebase Realtime Database's com.google.firebase.database.FirebaseDatabase
// (firebase-database, not served here). A replacement of the service: references are read over
// HTTP from the app's replacement server at FirebaseApp's database URL (see DatabaseReference).
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

public class FirebaseDatabase {
    private final String databaseUrl;

    private FirebaseDatabase(String databaseUrl) {
        this.databaseUrl = databaseUrl;
    }

    public static FirebaseDatabase getInstance() {
        String url = FirebaseApp.getInstance().getOptions().getDatabaseUrl();
        if (url == null || url.isEmpty()) {
            throw new IllegalStateException("FirebaseOptions has no database URL (setDatabaseUrl)");
        }
        while (url.endsWith("/")) url = url.substring(0, url.length() - 1);
        return new FirebaseDatabase(url);
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(databaseUrl, path);
    }
}
