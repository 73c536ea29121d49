package io.realm.internal;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;
import io.realm.RealmObjectChangeListener;

/**
 * Stand-in for io.realm.internal.OsObject: the object listeners of one row. The SharedRealm asks
 * each OsObject after a commit; it calls its listeners when the commit wrote the row or the row went.
 * a = addListener, e = removeListener(all), f = removeListener, g = setObserverPairs.
 */
public class OsObject {

    /** One model object and one listener on it; a(model, changes) = onChange. */
    public static class ObjectObserverPair extends ObserverPairList.ObserverPair<Object, Object> {
        public ObjectObserverPair(Object observer, Object listener) {
            super(observer, listener);
        }

        @SuppressWarnings("unchecked")
        public void a(RealmModel object, ObjectChangeSet changeSet) {
            ((RealmObjectChangeListener<RealmModel>) listener).a(object, changeSet);
        }
    }

    private final UncheckedRow row;
    private ObserverPairList<ObjectObserverPair> observerPairs = new ObserverPairList<>();
    private int lastState;

    public OsObject(SharedRealm sharedRealm, UncheckedRow row) {
        this.row = row;
        this.lastState = state();
        sharedRealm.addObject(this);
    }

    public <T extends RealmModel> void addListener(T object, RealmObjectChangeListener<T> listener) {
        observerPairs.add(new ObjectObserverPair(object, listener));
    }

    public <T extends RealmModel> void a(T object, RealmObjectChangeListener<T> listener) { addListener(object, listener); }

    public <T extends RealmModel> void removeListener(T object) { observerPairs.removeByObserver(object); }

    public <T extends RealmModel> void e(T object) { removeListener(object); }

    public <T extends RealmModel> void removeListener(T object, RealmObjectChangeListener<T> listener) { observerPairs.remove(object, listener); }

    public <T extends RealmModel> void f(T object, RealmObjectChangeListener<T> listener) { removeListener(object, listener); }

    public void setObserverPairs(ObserverPairList<ObjectObserverPair> pairs) {
        if (!observerPairs.isEmpty()) {
            throw new IllegalStateException("'observerPairs' is not empty. Listeners have been added before.");
        }
        observerPairs = pairs;
    }

    public void g(ObserverPairList<ObjectObserverPair> pairs) { setObserverPairs(pairs); }

    // The last commit that wrote the row, the same values included, as Realm 3 tells an object's
    // listeners; a deleted row counts as its own state.
    private int state() {
        if (!row.isAttached()) {
            return 0;
        }
        return 31 * Long.hashCode(row.table.lastWrite(row.index, 0)) + 1;
    }

    /** Called after a commit: tells the listeners if the row changed since the last call. */
    public void notifyIfChanged() {
        int state = state();
        if (state == lastState) {
            return;
        }
        lastState = state;
        observerPairs.foreachObserver((pair, observer) -> pair.a((RealmModel) observer, null));
    }
}
