package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the Intercom SDK's IntercomPushClient. It tells Intercom's pushes apart by their
 * "receiver" key, as Intercom marks them; Intercom's conversations are not here, so such a push
 * shows nothing and the push token is not sent anywhere.
 */
public class IntercomPushClient {

    public boolean isIntercomPush(Map<String, String> message) {
        return message != null && "intercom_sdk".equals(message.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> message) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
