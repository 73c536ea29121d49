package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for io.realm.RealmList: a plain ArrayList while unmanaged; once managed, a view on a
 * list cell (LinkView) whose elements are materialised as proxies on each get.
 * Short names: w() = isManaged, s() = deleteAllFromRealm.
 */
public class RealmList<E extends RealmModel> extends AbstractList<E> {

    final Class<E> clazz;
    final String className;
    final LinkView view;
    final BaseRealm realm;
    private final List<E> unmanaged;

    public RealmList() {
        this.clazz = null;
        this.className = null;
        this.view = null;
        this.realm = null;
        this.unmanaged = new ArrayList<>();
    }

    @SafeVarargs
    public RealmList(E... objects) {
        this();
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        unmanaged.addAll(Arrays.asList(objects));
    }

    public RealmList(Class<E> clazz, LinkView view, BaseRealm realm) {
        this.clazz = clazz;
        this.className = null;
        this.view = view;
        this.realm = realm;
        this.unmanaged = null;
    }

    public RealmList(String className, LinkView view, BaseRealm realm) {
        this.clazz = null;
        this.className = className;
        this.view = view;
        this.realm = realm;
        this.unmanaged = null;
    }

    public boolean isManaged() { return realm != null; }

    public boolean w() { return isManaged(); }

    public boolean isValid() {
        return realm == null || (!realm.isClosed() && view.isAttached());
    }

    public boolean isLoaded() { return true; }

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

    @SuppressWarnings("unchecked")
    private E element(long rowIndex) {
        if (className != null) {
            return (E) new DynamicRealmObject(realm, view.getTargetTable().getUncheckedRow(rowIndex));
        }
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
        } else if (object instanceof DynamicRealmObject) {
            row = ((DynamicRealmObject) object).row;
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

    public void move(int oldPos, int newPos) {
        if (!isManaged()) {
            unmanaged.add(newPos, unmanaged.remove(oldPos));
        } else {
            checkManaged();
            realm.checkIfInTransaction();
            view.move(oldPos, newPos);
        }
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

    public void deleteFromRealm(int location) {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        checkManaged();
        realm.checkIfInTransaction();
        view.removeTargetRow(location);
        modCount++;
    }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    public RealmQuery<E> where() {
        if (!isManaged()) {
            throw new UnsupportedOperationException("This method is only available in managed mode");
        }
        checkManaged();
        if (clazz == null) {
            throw new UnsupportedOperationException("Queries on dynamic lists are not supported by the stand-in");
        }
        return RealmQuery.createQueryFromList(this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(isManaged() ? (clazz != null ? clazz.getSimpleName() : className) : "RealmList");
        sb.append("@[");
        for (int i = 0; i < size(); i++) {
            sb.append(i == 0 ? "" : ",").append(isManaged() ? String.valueOf(view.getTargetRowIndex(i)) : String.valueOf(get(i)));
        }
        return sb.append("]").toString();
    }
}
