package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Google Sign-In (play-services-auth), the SDK side of the app's Google sign-in helper.
 * Google's account picker is not here. The picker's result intent names the chosen account by the
 * extra EXTRA_EMAIL, so a test plays the picker by answering the sign-in intent with RESULT_OK and
 * that extra; any other answer is a cancelled sign-in (status 12501), as when the user backs out.
 */
public final class GoogleSignIn {

    /** Stand-in only: the extra of the picker's result that names the chosen account. */
    public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";

    static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Task.forResult(new GoogleSignInAccount(email));
    }
}
