package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for Google Sign-In's GoogleSignInClient (see GoogleSignIn).
 */
public class GoogleSignInClient {

    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * The intent of Google's account picker. It names Google's own sign-in screen, which is not in
     * this app: a test answers it with the picker's result (see GoogleSignIn).
     */
    public Intent getSignInIntent() {
        return new Intent().setClassName(activity, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }
}
