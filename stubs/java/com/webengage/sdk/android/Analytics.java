// Stand-in for the WebEngage SDK's com.webengage.sdk.android.Analytics (event tracking). Plain:
// each event is logged at DEBUG.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public final class Analytics {
    Analytics() {}

    public void track(String eventName, Map<String, ?> attributes) {
        Log.d(WebEngage.TAG, "track " + eventName + " " + attributes);
    }
}
