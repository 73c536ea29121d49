/*
 * Wraps the Intercom SDK: initialize sets up the SDK, whose global client from Intercom.client()
 * then serves loginUser and logout. The push methods all delegate to one IntercomPushClient,
 * created with this object and held for its life.
 */
package app.analytics;

import app.ui.FormatUtils;

import android.app.Application;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.identity.Registration;
import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

public class IntercomManager {
    public final IntercomPushClient pushClient = new IntercomPushClient();

    public void initialize(Application application, String key, String appId) {
        Intercom.initialize(application, key, appId);
    }

    public void handlePush(Application application, Map<String, String> message) {
        this.pushClient.handlePush(application, message);
    }

    public boolean isIntercomPush(Map<String, String> message) {
        return this.pushClient.isIntercomPush(message);
    }

    public void sendPushToken(Application application, String token) {
        this.pushClient.sendTokenToIntercom(application, token);
    }

    public void loginUser(String userId, String email) {
        // String.valueOf on a null userId yields the text "null", so a registration is still
        // created.
        Registration registration = Registration.create().withUserId(String.valueOf(userId));
        // A null or empty email is left off, so the registration then carries only the user id.
        if (!FormatUtils.isNullOrEmpty(email)) {
            registration.withEmail(email);
        }
        Intercom.client().registerIdentifiedUser(registration);
    }

    public void logout() {
        Intercom.client().logout();
    }
}
