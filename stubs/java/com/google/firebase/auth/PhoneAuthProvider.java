// Stand-in for Firebase Auth's com.google.firebase.auth.PhoneAuthProvider (firebase-auth, not
// served here). Plain phone sign-in: no SMS is sent; the "sent" code for a number is the one the
// app's replacement server generated, read through the Realtime Database stand-in at
// users/<phone digits without '+'>. verifyPhoneNumber remembers that code under a new
// verification id and calls onCodeSent on the main looper; a malformed number, a number without
// a code, or an unreachable server calls onVerificationFailed. The timeout is not used (no
// automatic SMS retrieval), so onVerificationCompleted is never called.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    /** verification id -> code "sent" for it */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();

    private PhoneAuthProvider() {}

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }

    static String sentCode(String verificationId) {
        return verificationId == null ? null : SENT.get(verificationId);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        String phone = phoneNumber == null ? "" : phoneNumber.trim();
        if (!phone.matches("\\+[0-9]{4,15}")) {
            new Handler(Looper.getMainLooper()).post(() -> callbacks.onVerificationFailed(
                    new FirebaseAuthInvalidCredentialsException("The format of the phone number provided is incorrect.")));
            return;
        }
        String digits = phone.substring(1);
        // The database stand-in reads on a background thread and answers on the main looper.
        FirebaseDatabase.getInstance().getReference("users").child(digits)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (activity != null && activity.isDestroyed()) return;
                        Object code = snapshot.getValue();
                        if (code == null) {
                            callbacks.onVerificationFailed(new FirebaseException("No code was generated for " + phone));
                            return;
                        }
                        String verificationId = UUID.randomUUID().toString();
                        SENT.put(verificationId, code.toString());
                        callbacks.onCodeSent(verificationId, new ForceResendingToken());
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {
                        if (activity != null && activity.isDestroyed()) return;
                        callbacks.onVerificationFailed(new FirebaseException(error.getMessage()));
                    }
                });
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {}

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);
    }

    public static class ForceResendingToken {
        ForceResendingToken() {}
    }
}
