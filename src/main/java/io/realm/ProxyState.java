/*
 * Holds the state behind one Realm proxy: its model, Realm, row, native OsObject and construction
 * flags. Object listeners added while the row is a PendingRow are queued in h. Once a row arrives
 * through a(Row) and can be loaded, k() builds the OsObject, hands it h and sets h to null. From
 * then on l() and m() go to the OsObject rather than the queue.
 */
package io.realm;

import io.realm.internal.ObserverPairList;
import io.realm.internal.OsObject;
import io.realm.internal.PendingRow;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.List;

public final class ProxyState<E extends RealmModel> implements PendingRow.FrontEnd {

    /**
     * The proxied model, passed with every listener registration and removal.
     */
    public E a;
    // Cleared by o() once a proxy has been constructed.
    public boolean b = true;
    /**
     * Accept-default-value flag, set by n() and read by c() and getAcceptDefaultValue$realm.
     */
    public boolean f;
    public List<String> g;

    public BaseRealm e;
    public Row c;
    /**
     * Queue of listeners kept while no OsObject exists. Only k() replaces it, setting it to null
     * as it sets d, so h is null exactly when d is not.
     */
    public ObserverPairList<OsObject.ObjectObserverPair> h = new ObserverPairList<OsObject.ObjectObserverPair>();
    public OsObject d;

    /**
     * One stateless callback shared by every instance; j() hands it to h.
     */
    public static ProxyState.b_2 i = new ProxyState.b_2();

    /**
     * The listener argument is cast to RealmModel and passed on with a null change set.
     */
    public static class b_2 implements ObserverPairList.Callback<OsObject.ObjectObserverPair> {
        @Override
        public void a(OsObject.ObjectObserverPair observer, Object listener) {
            //noinspection unchecked
            observer.a((RealmModel) listener, null);
        }
    }

    /**
     * Adapts a RealmChangeListener to RealmObjectChangeListener and drops the change set. Equality
     * is identity of the wrapped listener, so two wrappers of one listener are equal and share its
     * hash code.
     */
    public static class c<T extends RealmModel> implements RealmObjectChangeListener<T> {
        public final RealmChangeListener<T> a;

        public c(RealmChangeListener<T> listener) {
            if (listener == null) {
                throw new IllegalArgumentException("Listener should not be null");
            }
            this.a = listener;
        }

        @Override
        public void a(T model, ObjectChangeSet changeSet) {
            a.a(model);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ProxyState.c) {
                ProxyState.c otherListener = (ProxyState.c)o;
                return a == otherListener.a;
            } else  {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }
    }

    public ProxyState(E model) {
        this.a = model;
    }

    /**
     * j() runs on the queue before k() can take the queue away; the OsObject is created only if
     * the new row passes m().
     */
    @Override
    public void a(Row row) {
        this.c = row;
        j();
        if (row.m()) {
            k();
        }
    }

    /**
     * A null row, or any row kind other than PendingRow or UncheckedRow, registers nothing. On an
     * UncheckedRow the listener is dropped when k() cannot create an OsObject.
     */
    public void b(RealmObjectChangeListener<E> listener) {
        if (c instanceof PendingRow) {
            // The row is still pending, so the listener is queued until it is loaded.
            //noinspection unchecked
            h.a(new OsObject.ObjectObserverPair(this.a, listener));
        } else if (c instanceof UncheckedRow) {
            k();
            if (d != null) {
                d.a(this.a, listener);
            }
        }
    }

    // Removes the listeners held by a pending row.
    public void i() {
        if (c instanceof PendingRow) {
            ((PendingRow)c).c();
        }
    }

    // Creates the native object for a loaded row and hands the queued listeners over to it.
    public final void k() {
        // No OsObject is made while the SharedRealm is null or u0() holds, or while the row fails
        // m(). The d == null check makes repeat calls no-ops.
        final SharedRealm sharedRealm = e.m;
        if (sharedRealm != null && !sharedRealm.u0() && c.m() && this.d == null) {
            this.d = new OsObject(e.m, (UncheckedRow) c);
            d.g(h);
            h = null;
        }
    }

    /**
     * Goes to the OsObject when it exists, else to the queue h; m() follows the same rule for a
     * single listener.
     */
    public void l() {
        if (d != null) {
            d.e(a);
        } else {
            h.b();
        }
    }

    public void m(RealmObjectChangeListener<E> listener) {
        if (d != null) {
            d.f(a, listener);
        } else {
            h.e(a, listener);
        }
    }

    // Stops accepting default values and clears the excluded fields.
    public void o() {
        b = false;
        g = null;
    }

    public boolean c() {
        return f;
    }

    public void n(boolean partialUpdate) {
        this.f = partialUpdate;
    }

    public List<String> d() {
        return this.g;
    }

    public void p(List<String> excludeFields) {
        this.g = excludeFields;
    }

    public BaseRealm e() {
        return e;
    }

    public void q(BaseRealm realm) {
        this.e = realm;
    }

    public Row f() {
        return c;
    }

    public void r(Row row) {
        this.c = row;
    }

    // This flag is only used to indicate whether to use default values or not.
    public boolean h() {
        return b;
    }

    /**
     * Also true while no row has been set yet.
     */
    public boolean g() {
        return !(this.c instanceof PendingRow);
    }

    public final void j() {
        h.c(i);
    }

    // The real names, which RStorageFeatureRealmProxy, RVatFeatureRealmProxy, RealmHolder and RReceipt call; each forwards to the short one.
    public Row getRow$realm() { return f(); }
    public BaseRealm getRealm$realm() { return e(); }
    public boolean getAcceptDefaultValue$realm() { return c(); }
    public List<String> getExcludeFields$realm() { return d(); }
    public boolean isUnderConstruction() { return h(); }
    public void setConstructionFinished() { o(); }
    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { n(acceptDefaultValue); }
    public void setExcludeFields$realm(List<String> excludeFields) { p(excludeFields); }
    public void setRealm$realm(BaseRealm realm) { q(realm); }
    public void setRow$realm(Row row) { r(row); }
}
