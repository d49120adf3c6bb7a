// Stand-in for the com.jalviza.mycalender calendar module (private library, not served here):
// told why a tapped check-out was refused (too many nights, or a booked day inside the range).
package com.jalviza.mycalender;

public interface OnError {
    void onNightsLimitReached(int limit);

    void onCrossDate();
}
