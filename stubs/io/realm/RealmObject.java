/*
 * The static helpers reach a model's ProxyState through RealmObjectProxy and check its Realm
 * before they delete its row, test its validity, register listeners or wrap them in an rx
 * Observable.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for io.realm.RealmObject: the base of the models, and the static helpers that work on
 * any model (isValid, isManaged, deleteFromRealm, listeners, asObservable).
 */
public abstract class RealmObject implements RealmModel {

    public final void deleteFromRealm() { deleteFromRealm(this); }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
        if (state.getRow$realm() == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        if (state.getRealm$realm() == null) {
            throw new IllegalStateException("Object malformed: missing Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        state.getRealm$realm().checkIfValid();
        state.getRealm$realm().checkIfInTransaction();
        Row row = state.getRow$realm();
        row.getTable().removeRow(row.getIndex());
    }

    public final boolean isValid() { return isValid(this); }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            Row row = state == null ? null : state.getRow$realm();
            return row != null && row.isAttached() && !state.getRealm$realm().isClosed();
        }
        return true;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }

    public final boolean isLoaded() { return isLoaded(this); }

    /**
     * This stub always returns true, even for an object from an async query that has not finished,
     * where Realm can return false.
     */
    public static <E extends RealmModel> boolean isLoaded(E object) {
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <E extends RealmModel> ProxyState<E> managedState(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        }
        ProxyState<E> state = (ProxyState<E>) ((RealmObjectProxy) object).realmGet$proxyState();
        state.getRealm$realm().checkIfValid();
        return state;
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        addChangeListener(object, new ProxyState.c<E>(listener));
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        managedState(object).b(listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        removeChangeListener(object, new ProxyState.c<E>(listener));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener<E> listener) {
        managedState(object).m(listener);
    }

    public final <E extends RealmObject> Observable<E> asObservable() {
        @SuppressWarnings("unchecked") E self = (E) this;
        return asObservable(self);
    }

    /** Emits the object now and after each commit that changes its row, until unsubscribed. */
    public static <E extends RealmModel> Observable<E> asObservable(E object) {
        if (!(object instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Cannot create Observables from unmanaged RealmObjects");
        }
        return Observable.create(subscriber -> {
            final RealmChangeListener<E> listener = changed -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(changed);
                }
            };
            addChangeListener(object, listener);
            subscriber.add(Subscriptions.create(() -> {
                if (isValid(object)) {
                    removeChangeListener(object, listener);
                }
            }));
            subscriber.onNext(object);
        });
    }
}
