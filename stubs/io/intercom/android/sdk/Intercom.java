package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom support-chat SDK's Intercom class. Intercom's service is not here: the
 * stand-in keeps the app's keys and the registered user in memory and sends nothing.
 */
public class Intercom {

    private static Intercom client;

    private final String apiKey;
    private final String appId;
    private Registration user;

    private Intercom(String apiKey, String appId) {
        this.apiKey = apiKey;
        this.appId = appId;
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom(apiKey, appId);
    }

    /** Like Intercom's, only valid after initialize. */
    public static synchronized Intercom client() {
        if (client == null) {
            throw new IllegalStateException("Intercom.initialize must be called before Intercom.client()");
        }
        return client;
    }

    public synchronized void registerIdentifiedUser(Registration registration) {
        this.user = registration;
    }

    public synchronized void logout() {
        this.user = null;
    }
}
