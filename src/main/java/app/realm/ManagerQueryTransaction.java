/*
 * Realm.Transaction built per RealmManager through create or the constructor; execute passes only
 * its Realm argument on to RealmManager.expireSessions, the same call
 * ManagerCommitTransaction.INSTANCE makes.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

/**
 * Runs expireSessions inside the Realm write transaction it is given.
 */
public final class ManagerQueryTransaction implements Realm.Transaction {
    public final RealmManager manager;

    public ManagerQueryTransaction(RealmManager manager) {
        this.manager = manager;
    }

    public static Realm.Transaction create(RealmManager manager) {
        return new ManagerQueryTransaction(manager);
    }

    @Override
    public void execute(Realm realm) {
        RealmManager.expireSessions(realm);
    }
}
