package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;

/**
 * Stand-in for the Facebook SDK's CallbackManager: hands the login screen's result to the callback
 * registered for it (see login.LoginManager).
 */
public interface CallbackManager {

    /** True when the result was the login's. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return LoginManager.newCallbackManager();
        }
    }
}
