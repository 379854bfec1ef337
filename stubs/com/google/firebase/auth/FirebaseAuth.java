// Stand-in for Firebase Authentication, a sign-in service that is not rebuilt here: it holds the one
// user that the app's start signs in.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Immediate; Firebase's real sign-in calls are asynchronous.
     */
    public void signIn(String uid) {
        currentUser = new FirebaseUser(uid);
    }
}
