/*
 * Realm transaction that runs RealmManager.recoverStuckInvoices with a stored manager, two stored
 * Realm instances and the Realm passed to execute. Inside execute the parameter shadows the field
 * of the same name. So this.realm and this.realmCopy select the stored instances, and the bare
 * realm is the transaction's own.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public final class PrimaryTransaction implements Realm.Transaction
{
    public final RealmManager manager;

    public final Realm realm;

    public final Realm realmCopy;

    public PrimaryTransaction(RealmManager manager, Realm realm, Realm realmCopy)
    {
        this.manager = manager;
        this.realm = realm;
        this.realmCopy = realmCopy;
    }

    public static Realm.Transaction create(RealmManager manager, Realm realm, Realm realmCopy)
    {
        return new PrimaryTransaction(manager, realm, realmCopy);
    }

    @Override
    public void execute(Realm realm)
    {
        RealmManager.recoverStuckInvoices(manager, this.realm, this.realmCopy, realm);
    }
}
