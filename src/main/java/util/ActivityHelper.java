package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the app has been opened before, so the first open can be reported as such.
 */
public final class ActivityHelper {

    static final String PREFS = "activity_helper";
    static final String KEY_LAUNCHED = "key_launched_before";

    private ActivityHelper() {
    }

    public static boolean hasLaunchedBefore(Context context) {
        return prefs(context).getBoolean(KEY_LAUNCHED, false);
    }

    public static void markLaunched(Context context) {
        prefs(context).edit().putBoolean(KEY_LAUNCHED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
