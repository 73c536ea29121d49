package com.facebook.login;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Facebook SDK's LoginManager, the SDK side of the app's Facebook sign-in helper.
 * Facebook's login screen is not here. Its result intent names the account by the extra
 * EXTRA_EMAIL, so a test plays the screen by answering the login intent (request code 64206, as
 * Facebook's) with RESULT_OK and that extra; RESULT_CANCELED is a cancelled login, and any other
 * answer an error. Where the screen cannot be started at all (a device), the login fails at once.
 */
public class LoginManager {

    /** Stand-in only: the extra of the login screen's result that names the account. */
    public static final String EXTRA_EMAIL = "com.facebook.login.EMAIL";

    static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager INSTANCE = new LoginManager();

    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public static CallbackManager newCallbackManager() {
        return new CallbackManager() {
            @Override
            public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                return requestCode == LOGIN_REQUEST_CODE && INSTANCE.finishLogin(this, resultCode, data);
            }
        };
    }

    public synchronized void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
        callbacks.put(manager, callback);
    }

    public synchronized void unregisterCallback(CallbackManager manager) {
        callbacks.remove(manager);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        try {
            activity.startActivityForResult(intent, LOGIN_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            FacebookException error = new FacebookException("Log in attempt failed: FacebookActivity could not be started");
            for (FacebookCallback<LoginResult> callback : snapshot().values()) {
                callback.onError(error);
            }
        }
    }

    private synchronized Map<CallbackManager, FacebookCallback<LoginResult>> snapshot() {
        return new HashMap<>(callbacks);
    }

    private boolean finishLogin(CallbackManager manager, int resultCode, Intent data) {
        FacebookCallback<LoginResult> callback = snapshot().get(manager);
        if (callback == null) {
            return false;
        }
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (resultCode == Activity.RESULT_OK && email != null && !email.isEmpty()) {
            callback.onSuccess(new LoginResult(new AccessToken(email)));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("Log in attempt failed"));
        }
        return true;
    }
}
