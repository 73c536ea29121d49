package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics). Crash
 * reports are not sent anywhere; they go to the log.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private volatile String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message == null ? "null" : message);
    }

    public void recordException(Throwable throwable) {
        Log.e(TAG, "non-fatal for user " + userId, throwable);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
