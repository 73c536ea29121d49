/*
 * Runnable that calls RealmManager.dispatchReadyTasks with the manager captured at construction,
 * so that call can be posted to anything accepting a Runnable.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;

public final class RealmCloseTask implements Runnable {
    public final RealmManager realmManager;

    public RealmCloseTask(RealmManager realmManager) {
        this.realmManager = realmManager;
    }

    public static Runnable create(RealmManager realmManager) {
        return new RealmCloseTask(realmManager);
    }

    @Override
    public void run() {
        RealmManager.dispatchReadyTasks(realmManager);
    }
}
