/*
 * Captures a RealmManager and an AbstractHandler so that the static RealmManager.performOnUiRealm
 * call on that pair can be queued anywhere a Runnable is accepted.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.handler.AbstractHandler;

/**
 * Defers performOnUiRealm for the captured manager and handler until the Runnable is run.
 */
public final class HandlerRunnable implements Runnable {
    public final RealmManager realmManager;
    public final AbstractHandler handler;

    public HandlerRunnable(RealmManager realmManager, AbstractHandler handler) {
        this.realmManager = realmManager;
        this.handler = handler;
    }

    /**
     * Factory that builds the same object as the constructor but is typed as Runnable, so callers
     * depend only on that interface.
     */
    public static Runnable create(RealmManager realmManager, AbstractHandler handler) {
        return new HandlerRunnable(realmManager, handler);
    }

    @Override
    public void run() {
        RealmManager.performOnUiRealm(realmManager, handler);
    }
}
