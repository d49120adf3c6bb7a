// Stand-in for the WebEngage SDK's com.webengage.sdk.android.User (user profile calls). Plain:
// each call is logged at DEBUG.
package com.webengage.sdk.android;

import android.util.Log;

public final class User {
    User() {}

    /**
     * Unlike the WebEngage SDK, where login identifies the user to its service, this stub only
     * logs the id.
     */
    public void login(String userId) { log("login " + userId); }

    public void logout() { log("logout"); }

    public void setEmail(String email) { log("setEmail " + email); }

    public void setFirstName(String firstName) { log("setFirstName " + firstName); }

    public void setLastName(String lastName) { log("setLastName " + lastName); }

    public void setPhoneNumber(String phoneNumber) { log("setPhoneNumber " + phoneNumber); }

    public void setOptIn(Channel channel, boolean optIn) { log("setOptIn " + channel + " " + optIn); }

    public void setLocation(double latitude, double longitude) { log("setLocation " + latitude + "," + longitude); }

    public void setAttribute(String key, String value) { log("setAttribute " + key + "=" + value); }

    private static void log(String s) {
        Log.d(WebEngage.TAG, "user " + s);
    }
}
