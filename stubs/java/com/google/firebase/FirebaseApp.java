// Stand-in for Firebase's com.google.firebase.FirebaseApp (firebase-common, not served here).
// Keeps the one default app and its options; the database (and through it the auth) stand-in
// reads the database URL from here. Initialising again replaces the default app (each Robolectric
// test creates a new Application), where the real SDK would throw.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context context;
    private final FirebaseOptions options;

    private FirebaseApp(Context context, FirebaseOptions options) {
        this.context = context;
        this.options = options;
    }

    public static synchronized FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        Context app = context.getApplicationContext();
        defaultApp = new FirebaseApp(app != null ? app : context, options);
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Call FirebaseApp.initializeApp(Context, FirebaseOptions) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() { return context; }

    public FirebaseOptions getOptions() { return options; }
}
