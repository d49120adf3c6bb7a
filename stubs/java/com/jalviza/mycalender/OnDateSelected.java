// Stand-in for the com.jalviza.mycalender calendar module (private library, not served here):
// told when a check-in/check-out range has been picked ("yyyy-MM-dd", nights between them).
package com.jalviza.mycalender;

public interface OnDateSelected {
    void onSelected(String checkIn, String checkOut, int nights);
}
