/*
 * Starts Google's account picker and turns its answer into Rx streams. signIn asks for an id token
 * for the server client id read from resources, plus the email, and launches the picker under
 * REQUEST_GOOGLE_SIGN_IN. The activity forwards its result to handleActivityResult. That method
 * drops other request codes, sends the chosen account's id token to results, and sends any failure
 * other than a cancel to errors. Both subjects are shared by every sign-in, so repeated attempts
 * emit on the same streams.
 */
package app.playstore;

import android.app.Activity;
import android.content.Intent;

import app.resources.ResourceProvider;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

import io.onetap.app.tax.R;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Google sign-in through Play services: the id token goes to the server, which checks it.
 */
public class PlayReviewPrompt implements ReviewPrompt {

    /**
     * Ties the picker's result back to handleActivityResult; a result under any other code is left
     * alone.
     */
    static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    /** Google Sign-In's status when the user backs out of the account picker. */
    static final int SIGN_IN_CANCELLED = 12501;

    private final ResourceProvider storage;
    private final PublishSubject<String> results = PublishSubject.create();
    private final PublishSubject<Throwable> errors = PublishSubject.create();

    public PlayReviewPrompt(ResourceProvider storage) {
        this.storage = storage;
    }

    @Override
    public void signIn(Activity activity) {
        // The token is issued for the server's client id, not for this app's, so the server can
        // verify it.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(storage.getString(R.string.google_server_client_id))
                .requestEmail()
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(),
                REQUEST_GOOGLE_SIGN_IN);
    }

    @Override
    public void handleActivityResult(int requestCode, Intent data) {
        if (requestCode != REQUEST_GOOGLE_SIGN_IN) {
            return;
        }
        // getSignedInAccountFromIntent returns a task that has already completed, so isSuccessful
        // can be read at once.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        if (task.isSuccessful()) {
            results.onNext(task.getResult().getIdToken());
        } else if (!isCancel(task.getException())) {
            // A cancelled picker is silent, as a cancelled Facebook log-in is.
            errors.onNext(task.getException());
        }
    }

    private static boolean isCancel(Exception error) {
        // Any other ApiException status, and any exception that is not an ApiException, counts as
        // an error.
        return error instanceof ApiException && ((ApiException) error).getStatusCode() == SIGN_IN_CANCELLED;
    }

    @Override
    public Observable<String> results() {
        return results;
    }

    @Override
    public Observable<Throwable> errors() {
        return errors;
    }
}
