package io.intercom.android.sdk.identity;

/**
 * Stand-in for the Intercom SDK's Registration. It takes the user id and email a user is registered
 * with; the Intercom stand-in has no use for them, so neither is kept.
 */
public class Registration {

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        return this;
    }

    public Registration withEmail(String email) {
        return this;
    }
}
