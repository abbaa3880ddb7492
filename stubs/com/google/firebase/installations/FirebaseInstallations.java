/*
 * Stand-in for firebase-installations (no registry serves it): the installation id is a random
 * id kept in the app's preferences, and its token is a local value that is never sent to a server.
 */
package com.google.firebase.installations;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class FirebaseInstallations implements FirebaseInstallationsApi {

    private static final String PREFS = "local_firebase_installations";

    private final SharedPreferences prefs;

    FirebaseInstallations(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences(PREFS, 0);
    }

    @Override
    public synchronized Task<String> getId() {
        String id = prefs.getString("fid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("fid", id).apply();
        }
        return Tasks.forResult(id);
    }

    @Override
    public Task<InstallationTokenResult> getToken(boolean forceRefresh) {
        // forceRefresh is ignored: every call makes a new one-hour token from the id, with no
        // server asked.
        long now = System.currentTimeMillis();
        return getId().continueWith(task -> InstallationTokenResult.builder()
                .setToken("local-" + task.getResult())
                .setTokenCreationTimestamp(now)
                .setTokenExpirationTimestamp(now + TimeUnit.HOURS.toMillis(1))
                .build());
    }

    @Override
    public synchronized Task<Void> delete() {
        prefs.edit().remove("fid").apply();
        return Tasks.forResult(null);
    }

    @Override
    public FidListenerHandle registerFidListener(FidListener listener) {
        // The listener is never called and the handle does nothing; the real one reports each new
        // installation id.
        return () -> { };
    }
}
