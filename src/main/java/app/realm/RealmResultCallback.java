package app.realm;

import io.onetap.kit.realm.RealmManager;
import io.realm.RealmResults;
import io.realm.q2_2;

public final class RealmResultCallback implements q2_2 {
    public final RealmManager manager;

    public RealmResultCallback(RealmManager manager) {
        this.manager = manager;
    }

    public static q2_2 create(RealmManager manager) {
        return new RealmResultCallback(manager);
    }

    /**
     * The argument is cast to RealmResults; any other type throws ClassCastException.
     */
    @Override
    public void a(Object o) {
        RealmManager.notifyTasksChanged(manager, (RealmResults) o);
    }
}
