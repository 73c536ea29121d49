/*
 * Shared stateless Realm.Transaction that calls RealmManager.expireSessions on the Realm it is
 * executed with; getInstance always returns the single INSTANCE.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public final class ManagerCommitTransaction implements Realm.Transaction {
    public static final ManagerCommitTransaction INSTANCE = new ManagerCommitTransaction();

    public static Realm.Transaction getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Realm realm) {
        RealmManager.expireSessions(realm);
    }
}
