/*
 * Stand-in for Firebase's FirebaseApp: the real one needs Google's servers and the app's Firebase
 * configuration. Only the member the app calls; it keeps no state.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
