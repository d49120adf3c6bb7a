// Stand-in for Firebase Auth's com.google.firebase.auth.FirebaseAuth (firebase-auth, not served
// here). Plain sign-in: a phone credential succeeds when its code equals the code "sent" for its
// verification id by the PhoneAuthProvider stand-in, and fails with
// FirebaseAuthInvalidCredentialsException otherwise. Returns real play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {}

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String sent = PhoneAuthProvider.sentCode(credential.getVerificationId());
        if (sent != null && sent.equals(credential.getSmsCode())) {
            return Tasks.forResult(new AuthResult());
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(sent == null
                ? "The verification ID used to create the phone auth credential is invalid."
                : "The sms verification code used to create the phone auth credential is invalid."));
    }
}
