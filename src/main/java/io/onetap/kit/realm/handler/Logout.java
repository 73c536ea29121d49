/*
 * Ends the user's session: perform invalidates the local user first, then asks the server to
 * delete the session the token identifies.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class Logout extends AuthenticatedApiRequestHandler<Void>
{

    public Logout(RTask task,
                  RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm,
                        String userToken) throws Throwable
    {
        invalidateUser(realm);
        call = api.api.deleteSession(userToken).enqueue(this);
    }
}
