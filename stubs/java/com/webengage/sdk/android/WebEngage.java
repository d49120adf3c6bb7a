// Stand-in for the WebEngage SDK's entry point com.webengage.sdk.android.WebEngage (analytics and
// engagement service, not served here). Plain: calls are logged at DEBUG and nothing is sent.
package com.webengage.sdk.android;

import android.util.Log;

import java.util.Map;

public final class WebEngage {
    static final String TAG = "WebEngage";
    private static final WebEngage INSTANCE = new WebEngage();

    private final User user = new User();
    private final Analytics analytics = new Analytics();

    private WebEngage() {}

    public static WebEngage get() {
        return INSTANCE;
    }

    public User user() { return user; }

    public Analytics analytics() { return analytics; }

    public void receive(Map<String, String> data) {
        Log.d(TAG, "receive " + data);
    }

    public void setRegistrationID(String registrationId) {
        Log.d(TAG, "setRegistrationID " + registrationId);
    }
}
