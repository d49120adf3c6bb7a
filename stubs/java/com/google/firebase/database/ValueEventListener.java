// Stand-in for Firebase Realtime Database's com.google.firebase.database.ValueEventListener:
// the callback pair the app implements for a single-value read.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
