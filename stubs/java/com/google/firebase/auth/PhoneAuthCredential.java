// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthCredential: a verification id
// with the code the user typed, checked by the FirebaseAuth stand-in.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getSmsCode() { return smsCode; }

    String getVerificationId() { return verificationId; }
}
