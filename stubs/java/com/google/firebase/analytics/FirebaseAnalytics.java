// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (the real one needs Google Play
// services and a Firebase project). Plain: each call is logged at DEBUG and nothing is kept.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder s = new StringBuilder("logEvent ").append(name);
        if (params != null) {
            for (String key : params.keySet()) s.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.d(TAG, s.toString());
    }

    public void setUserId(String id) {
        Log.d(TAG, "setUserId " + id);
    }

    public void setUserProperty(String name, String value) {
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }
}
