/*
 * Stand-in for Firebase Installations, which needs Google's servers: the installation token is
 * made on the device, a random id, and handed on as a completed Task of the real
 * play-services-tasks library.
 */
package com.google.firebase.installations;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstallations {

    private static FirebaseInstallations instance;

    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) {
            instance = new FirebaseInstallations();
        }
        return instance;
    }

    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        return Tasks.forResult(new InstallationTokenResult(UUID.randomUUID().toString()));
    }
}
