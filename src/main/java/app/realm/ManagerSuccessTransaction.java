/*
 * Shared stateless Realm.Transaction that calls RealmManager.deleteFinishedTasks on the Realm it
 * is executed with; getInstance always returns the single INSTANCE.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public final class ManagerSuccessTransaction implements Realm.Transaction {
    public static final ManagerSuccessTransaction INSTANCE = new ManagerSuccessTransaction();

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        RealmManager.deleteFinishedTasks(realm);
    }
}
