/*
 * Realm.Transaction built per RealmManager through create or the constructor; execute passes only
 * its Realm argument on to RealmManager.deleteFinishedTasks, the same call
 * ManagerSuccessTransaction.INSTANCE makes.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

/**
 * Runs deleteFinishedTasks inside the Realm write transaction it is given.
 */
public final class ManagerDeleteTransaction implements Realm.Transaction {
    public final RealmManager manager;

    public ManagerDeleteTransaction(RealmManager manager) {
        this.manager = manager;
    }

    public static Realm.Transaction create(RealmManager manager) {
        return new ManagerDeleteTransaction(manager);
    }

    @Override
    public void execute(Realm realm) {
        RealmManager.deleteFinishedTasks(realm);
    }
}
