package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

/**
 * Defers runOnManagerRealm for the captured manager and transaction until run, so it can be
 * passed where a Runnable is expected.
 */
public final class HandlerTransactionRunnable implements Runnable {
    public final RealmManager realmManager;
    public final Realm.Transaction transaction;

    public HandlerTransactionRunnable(RealmManager realmManager, Realm.Transaction transaction) {
        this.realmManager = realmManager;
        this.transaction = transaction;
    }

    public static Runnable create(RealmManager realmManager, Realm.Transaction transaction) {
        return new HandlerTransactionRunnable(realmManager, transaction);
    }

    @Override
    public void run() {
        RealmManager.runOnManagerRealm(realmManager, transaction);
    }
}
