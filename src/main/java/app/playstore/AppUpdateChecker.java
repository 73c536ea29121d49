package app.playstore;

import android.content.Intent;

import io.reactivex.Observable;

/**
 * The Facebook sign-in helper of the onboarding screen (the name is the one its callers use): it
 * hands out the access token of each finished log-in, or the error.
 */
public interface AppUpdateChecker {
    void initialize();

    void release();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    Observable<String> results();

    Observable<Throwable> errors();
}
