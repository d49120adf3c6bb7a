// Stand-in for Firebase's com.google.firebase.FirebaseTooManyRequestsException (firebase-common,
// not on the class path). Only a type the app tests with `is`; FirebaseException is the real one.
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}
