/*
 * Stand-in for Firebase Installations' token result: holds the token FirebaseInstallations made.
 */
package com.google.firebase.installations;

public class InstallationTokenResult {

    private final String token;

    InstallationTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
