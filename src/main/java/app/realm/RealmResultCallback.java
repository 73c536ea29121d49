/*
 * RealmChangeListener bound to one RealmManager. Each notification casts its argument to
 * RealmResults and forwards it to RealmManager.onTasksChanged, so any other argument type throws
 * ClassCastException.
 */
package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.RealmResults;
import io.realm.RealmChangeListener;

public final class RealmResultCallback implements RealmChangeListener {
    public final RealmManager manager;

    public RealmResultCallback(RealmManager manager) {
        this.manager = manager;
    }

    public static RealmChangeListener create(RealmManager manager) {
        return new RealmResultCallback(manager);
    }

    @Override
    public void a(Object o) {
        RealmManager.onTasksChanged(manager, (RealmResults) o);
    }
}
