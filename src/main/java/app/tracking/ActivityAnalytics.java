package app.tracking;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Asks for runtime permissions on each upstream event (a click) and emits one result per
 * permission. A permission not yet granted is requested from the system and reported as not
 * granted; the user's next click sees the answer. One refused before is reported as needing a
 * rationale instead, and the click after that (the rationale's OK) asks the system again.
 */
public class ActivityAnalytics {

    static final int REQUEST_PERMISSIONS = 42;

    private final Activity activity;
    private boolean rationaleReported;

    public ActivityAnalytics(Activity activity) {
        this.activity = activity;
    }

    public <T> ObservableTransformer<T, PermissionResult> request(final String... permissions) {
        return upstream -> upstream.flatMap(event -> Observable.fromArray(check(permissions)));
    }

    private PermissionResult[] check(String[] permissions) {
        PermissionResult[] results = new PermissionResult[permissions.length];
        boolean ask = false;
        boolean rationaleDue = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = ContextCompat.checkSelfPermission(activity, permissions[i])
                    == PackageManager.PERMISSION_GRANTED;
            boolean rationale = !granted && !rationaleReported
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i]);
            ask |= !granted && !rationale;
            rationaleDue |= rationale;
            results[i] = new PermissionResult(permissions[i], granted, rationale);
        }
        rationaleReported = rationaleDue;
        if (ask) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PERMISSIONS);
        }
        return results;
    }
}
