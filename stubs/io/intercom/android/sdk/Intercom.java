package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom support-chat SDK's Intercom class. Intercom's service is not here: the
 * stand-in takes the app's keys and the registered user, keeps none of them and sends nothing.
 */
public class Intercom {

    private static Intercom client;

    private Intercom() {
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    /** Like Intercom's, only valid after initialize. */
    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize must be called before Intercom.client()");
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
    }

    public synchronized void logout() {
    }
}
