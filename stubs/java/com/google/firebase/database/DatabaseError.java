// Stand-in for Firebase Realtime Database's com.google.firebase.database.DatabaseError: why a read
// was cancelled (here: the replacement server could not be reached or did not answer 2xx/404).
package com.google.firebase.database;

public class DatabaseError {
    public static final int NETWORK_ERROR = -24;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    @Override
    public String toString() { return "DatabaseError: " + message; }
}
