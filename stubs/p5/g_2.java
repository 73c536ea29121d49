package p5;

import android.util.Log;

/**
 * Stand-in for Firebase Crashlytics (FirebaseCrashlytics), under the short names its caller
 * (TaxApplication) uses: a = getInstance, c = log, d = recordException, e = setUserId. Crash
 * reports are not sent anywhere; they go to the log.
 */
public class g_2 {

    private static final String TAG = "Crashlytics";
    private static final g_2 INSTANCE = new g_2();

    private volatile String userId;

    public static g_2 a() {
        return INSTANCE;
    }

    public void c(String message) {
        Log.i(TAG, message == null ? "null" : message);
    }

    public void d(Throwable throwable) {
        Log.e(TAG, "non-fatal for user " + userId, throwable);
    }

    public void e(String userId) {
        this.userId = userId;
    }
}
