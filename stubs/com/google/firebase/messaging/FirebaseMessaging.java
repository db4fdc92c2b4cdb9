// Stand-in for Firebase Cloud Messaging (no server here): the token is made on this machine,
// or the fetch fails with the failure a test set.
package com.google.firebase.messaging;

import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {
    public static Exception failure;
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        Log.i("FirebaseMessaging", failure != null ? "token fetch failed" : "token made");
        return failure != null ? new Task<>(null, failure) : new Task<>(token, null);
    }
}
