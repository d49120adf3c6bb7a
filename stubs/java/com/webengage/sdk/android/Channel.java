// Stand-in for the WebEngage SDK's com.webengage.sdk.android.Channel: the channels a user can be
// opted in to.
package com.webengage.sdk.android;

public enum Channel { PUSH, SMS, EMAIL, IN_APP, WHATSAPP }
