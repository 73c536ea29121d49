/*
 * Realm.Transaction carrying an RTask and the Throwable it failed with. When executed, it calls
 * RealmManager.setHandlerError with both and with the Realm it runs in, so that call happens
 * inside the transaction.
 */
package app.realm;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public final class TaskErrorTransaction implements Realm.Transaction {
    public final RTask task;
    public final Throwable e;

    public TaskErrorTransaction(RTask task, Throwable e) {
        this.task = task;
        this.e = e;
    }

    public static Realm.Transaction create(RTask task, Throwable e) {
        return new TaskErrorTransaction(task, e);
    }

    @Override
    public void execute(Realm realm) {
        RealmManager.setHandlerError(task, e, realm);
    }
}
