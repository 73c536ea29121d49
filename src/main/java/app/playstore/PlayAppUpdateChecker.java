/*
 * Turns Facebook LoginManager callbacks into two Rx streams: a successful log-in's access-token
 * string goes to results, a FacebookException to errors. initialize creates the CallbackManager
 * and registers the callback, the screen forwards its activity results to handleActivityResult so
 * the manager can dispatch them, and release unregisters the callback. initialize must run before
 * the other two, because the manager exists only from then on.
 */
package app.playstore;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Facebook log-in through LoginManager. A cancelled log-in emits nothing.
 */
public class PlayAppUpdateChecker implements AppUpdateChecker {

    /**
     * A PublishSubject hands each event only to the observers subscribed at that moment, so a
     * token emitted before the screen subscribes is not replayed.
     */
    private final PublishSubject<String> results = PublishSubject.create();
    private final PublishSubject<Throwable> errors = PublishSubject.create();
    private CallbackManager callbackManager;

    @Override
    public void initialize() {
        // A new manager on each call; only the latest one receives the forwarded activity results.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                // Only the token string of the result is passed on.
                results.onNext(result.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                errors.onNext(error);
            }
        });
    }

    @Override
    public void release() {
        // The manager is process-wide: unregister so it does not keep this screen alive.
        LoginManager.getInstance().unregisterCallback(callbackManager);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Needs initialize first, since callbackManager is null until then.
        callbackManager.onActivityResult(requestCode, resultCode, data);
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
