package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

/**
 * Captures the manager so clearStaleTasks runs inside the Realm write transaction with it.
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
        RealmManager.clearStaleTasks(manager, realm);
    }
}
