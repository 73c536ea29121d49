/*
 * Registers the device for push notifications: perform takes the installation id out of params and
 * passes it to updateAndroidDevice as its own argument, with the remaining params as the body.
 * willRetryTask only delegates to the base class.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class RegisterPushNotificationToken extends AuthenticatedApiRequestHandler<Void>
{
    public RegisterPushNotificationToken(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable
    {
        String installationId = params.getString("installationId");
        params.remove("installationId");
        api.api.updateAndroidDevice(userToken, installationId, params).enqueue(this);
    }

    @Override
    public void willRetryTask(ApiError apiError, Realm realm)
    {
        super.willRetryTask(apiError, realm);
    }
}
