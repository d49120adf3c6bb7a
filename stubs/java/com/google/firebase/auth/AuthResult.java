// Stand-in for Firebase Auth's com.google.firebase.auth.AuthResult: the result type of a
// successful sign-in Task. The app reads nothing from it.
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {}
}
