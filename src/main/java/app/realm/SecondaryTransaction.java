/*
 * Realm transaction that runs RealmManager.recoverStuckReceipts with a stored manager, two stored
 * Realm instances and the Realm passed to execute. The execute parameter shadows the realm field.
 * So this.realm and this.realmCopy select the stored instances, and the bare realm is the
 * transaction's own.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public final class SecondaryTransaction implements Realm.Transaction
{
    public final RealmManager manager;

    public final Realm realm;

    public final Realm realmCopy;

    public SecondaryTransaction(RealmManager manager, Realm realm, Realm realmCopy)
    {
        this.manager = manager;
        this.realm = realm;
        this.realmCopy = realmCopy;
    }

    public static Realm.Transaction create(RealmManager manager, Realm realm, Realm realmCopy)
    {
        return new SecondaryTransaction(manager, realm, realmCopy);
    }

    @Override
    public void execute(Realm realm)
    {
        RealmManager.recoverStuckReceipts(manager, this.realm, this.realmCopy, realm);
    }
}
