/*
 * Realm transaction that, when executed, passes its stored item list and the transaction's Realm
 * to RealmManager.markTasksPending. create returns it typed as the Transaction interface.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import java.util.List;

public final class ListTransaction implements Realm.Transaction
{
    public final List items;

    public ListTransaction(List items)
    {
        this.items = items;
    }

    public static Realm.Transaction create(List items)
    {
        return new ListTransaction(items);
    }

    @Override
    public void execute(Realm realm)
    {
        RealmManager.markTasksPending(items, realm);
    }
}
