// Stand-in for Firebase Authentication (a sign-in service, not served here): LoginActivity only takes
// the instance; nobody signs in through it.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }
}
