/*
 * Keeps elements in an ArrayList until it is built with a LinkView and a Realm; after that, each
 * change is forwarded to the LinkView once the Realm is checked to be open and in a transaction,
 * and each get builds a proxy from the target row.
 */
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for io.realm.RealmList: a plain ArrayList while unmanaged; once managed, a view on a
 * list cell (LinkView) whose elements are materialised as proxies on each get.
 * Short names: w() = isManaged, s() = deleteAllFromRealm.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final Class<E> clazz;
    final LinkView view;
    final BaseRealm realm;
    private final List<E> unmanaged;

    public RealmList() {
        this.clazz = null;
        this.view = null;
        this.realm = null;
        this.unmanaged = new ArrayList<>();
    }

    public RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.clazz = clazz;
        this.view = view;
        this.realm = realm;
        this.unmanaged = null;
    }

    public boolean isManaged() { return realm != null; }

    public boolean w() { return isManaged(); }

    /** False once the object that owns the list is deleted (queries on it are no longer run). */
    public boolean isValid() {
        return realm == null || (!realm.isClosed() && view.isAttached());
    }

    private void checkManaged() {
        realm.checkIfValid();
        if (!view.isAttached()) {
            throw new IllegalStateException("This Realm instance has already been closed, or the object that owns the list was deleted.");
        }
    }

    List<Long> rowIndices() {
        checkManaged();
        return RealmQuery.rowsOf(view);
    }

    private E element(long rowIndex) {
        return realm.get(clazz, rowIndex, false, Collections.<String>emptyList());
    }

    // The row of an element, copying an unmanaged one in first, as Realm does.
    private long rowOf(E object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
        Row row = null;
        if (object instanceof RealmObjectProxy) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state != null && state.getRealm$realm() != null) {
                if (state.getRealm$realm() == realm || state.getRealm$realm().getPath().equals(realm.getPath())) {
                    row = state.getRow$realm();
                    if (state.getRealm$realm().threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be added.");
                    }
                } else {
                    throw new IllegalArgumentException("Cannot copy an object from another Realm instance.");
                }
            }
        }
        if (row == null) {
            Realm typed = (Realm) realm;
            Table target = view.getTargetTable();
            E managed = target.hasPrimaryKey() ? typed.copyToRealmOrUpdate(object) : typed.copyToRealm(object);
            row = ((RealmObjectProxy) managed).realmGet$proxyState().getRow$realm();
        }
        return row.getIndex();
    }

    @Override
    public E get(int location) {
        if (!isManaged()) {
            return unmanaged.get(location);
        }
        checkManaged();
        return element(view.getTargetRowIndex(location));
    }

    @Override
    public int size() {
        if (!isManaged()) {
            return unmanaged.size();
        }
        checkManaged();
        return (int) view.size();
    }

    @Override
    public void add(int location, E object) {
        if (!isManaged()) {
            unmanaged.add(location, object);
        } else {
            checkManaged();
            realm.checkIfInTransaction();
            if (location < 0 || location > size()) {
                throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
            }
            view.insert(location, rowOf(object));
        }
        modCount++;
    }

    @Override
    public boolean add(E object) {
        // An unmanaged list accepts null here, unlike Realm, which throws IllegalArgumentException
        // for null in both modes; in this stub only the managed path rejects null, in rowOf.
        if (!isManaged()) {
            unmanaged.add(object);
        } else {
            checkManaged();
            realm.checkIfInTransaction();
            view.add(rowOf(object));
        }
        modCount++;
        return true;
    }

    @Override
    public E set(int location, E object) {
        if (!isManaged()) {
            return unmanaged.set(location, object);
        }
        checkManaged();
        realm.checkIfInTransaction();
        E old = get(location);
        view.set(location, rowOf(object));
        return old;
    }

    @Override
    public E remove(int location) {
        E removed;
        if (!isManaged()) {
            removed = unmanaged.remove(location);
        } else {
            checkManaged();
            realm.checkIfInTransaction();
            removed = get(location);
            view.remove(location);
        }
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (!isManaged()) {
            unmanaged.clear();
        } else {
            checkManaged();
            realm.checkIfInTransaction();
            view.clear();
        }
        modCount++;
    }

    /** Deletes the listed objects themselves from the Realm, which empties the list. */
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        checkManaged();
        realm.checkIfInTransaction();
        if (view.size() == 0) {
            return false;
        }
        view.removeAllTargetRows();
        modCount++;
        return true;
    }

    public boolean s() { return deleteAllFromRealm(); }

    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        checkManaged();
        return RealmQuery.createQueryFromList(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(isManaged() ? clazz.getSimpleName() : "RealmList");
        sb.append("@[");
        for (int i = 0; i < size(); i++) {
            sb.append(i == 0 ? "" : ",").append(isManaged() ? String.valueOf(view.getTargetRowIndex(i)) : String.valueOf(get(i)));
        }
        return sb.append("]").toString();
    }
}
