/*
 * Wraps a handler as a Realm transaction. When Realm executes it, RealmManager.performHandler runs
 * the stored handler against the transaction's Realm instance. create returns it typed as the
 * Transaction interface.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.handler.AbstractHandler;
import io.realm.Realm;

public final class HandlerTransaction implements Realm.Transaction
{
    public final AbstractHandler handler;

    public HandlerTransaction(AbstractHandler handler)
    {
        this.handler = handler;
    }

    public static Realm.Transaction create(AbstractHandler handler)
    {
        return new HandlerTransaction(handler);
    }

    @Override
    public void execute(Realm realm)
    {
        RealmManager.performHandler(handler, realm);
    }
}
