package app.playstore;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * The Google sign-in helper of the onboarding screen (the name is the one its callers use): it
 * starts Google's account picker and hands out the id token of the chosen account, or the error.
 */
public interface ReviewPrompt {
    void signIn(Activity activity);

    void handleActivityResult(int requestCode, Intent data);

    Observable<String> results();

    Observable<Throwable> errors();
}
