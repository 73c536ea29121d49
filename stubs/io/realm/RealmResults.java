package io.realm;

import io.realm.internal.FieldValues;
import io.realm.internal.Table;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for io.realm.RealmResults: the rows a query matched, run again after each commit, so the
 * results stay live. Listeners are told after a commit that changed the matched rows or wrote to them
 * (see FieldValues.stateOf).
 * Short names: h() = deleteAllFromRealm, j() = first, q() = isLoaded, y() = isValid,
 * t(l) = addChangeListener, v() = asObservable.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    final BaseRealm realm;
    final Class<E> clazz;
    private final RealmQuery<E> query;
    private final String[] sortFields;
    private final Sort[] sortOrders;
    private List<Long> rows;
    private long rowsVersion = -1;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new CopyOnWriteArrayList<>();
    private int deliveredState;

    RealmResults(RealmQuery<E> query, String[] sortFields, Sort[] sortOrders) {
        this.realm = query.realm;
        this.clazz = query.clazz;
        this.query = query;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        rowIndices();
    }

    /** The matched rows; run again when a commit happened since the last run. */
    List<Long> rowIndices() {
        long version = realm.sharedRealm.getVersion();
        if (rows == null || version != rowsVersion || realm.isInTransaction()) {
            rows = query.sort(query.run(), sortFields, sortOrders);
            rowsVersion = version;
        }
        return rows;
    }

    private Table table() {
        return query.table;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(clazz, rowIndices().get(location), false, Collections.<String>emptyList());
    }

    @Override
    public int size() {
        if (!isValid()) {
            return 0;
        }
        return rowIndices().size();
    }

    /** Iterates over the rows as they were when the iterator was made, as Realm 3 does. */
    @Override
    public Iterator<E> iterator() {
        realm.checkIfValid();
        final List<Long> snapshot = new ArrayList<>(rowIndices());
        return new Iterator<E>() {
            int next;

            @Override
            public boolean hasNext() {
                return next < snapshot.size();
            }

            @Override
            public E next() {
                return realm.get(clazz, snapshot.get(next++), false, Collections.<String>emptyList());
            }
        };
    }

    /** False too once the list it was queried from is gone with its owner, as in Realm. */
    public boolean isValid() {
        return !realm.isClosed() && table().isValid() && query.isSourceValid();
    }

    public boolean y() { return isValid(); }

    public boolean isLoaded() { return true; }

    public boolean q() { return isLoaded(); }

    public E first() {
        if (size() == 0) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E j() { return first(); }

    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.checkIfInTransaction();
        if (size() == 0) {
            return false;
        }
        for (Long row : new ArrayList<>(rowIndices())) {
            table().removeRow(row);
        }
        rows = null;
        return true;
    }

    public boolean h() { return deleteAllFromRealm(); }

    public RealmQuery<E> where() {
        realm.checkIfValid();
        return RealmQuery.createQueryFromResult(this);
    }

    // ---- listeners ----

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.checkIfValid();
        if (listeners.isEmpty()) {
            deliveredState = state();
            realm.results.add(this);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void t(RealmChangeListener<RealmResults<E>> listener) { addChangeListener(listener); }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            // By identity: results are Lists, and two with equal rows (e.g. both empty) are equal.
            realm.results.removeIf(each -> each == this);
        }
    }

    private int state() {
        return isValid() ? FieldValues.stateOf(table(), rowIndices()) : 0;
    }

    /** After a commit: tells the listeners if the matched rows changed or were written. */
    void notifyIfChanged() {
        // Results that became invalid are no longer delivered, as in Realm.
        if (!isValid()) {
            return;
        }
        int state = state();
        if (state == deliveredState) {
            return;
        }
        deliveredState = state;
        for (RealmChangeListener<RealmResults<E>> listener : listeners) {
            listener.a(this);
        }
    }

    /** Emits these results now and after each change, until unsubscribed. */
    public Observable<RealmResults<E>> asObservable() {
        final RealmResults<E> results = this;
        return Observable.create(subscriber -> {
            final RealmChangeListener<RealmResults<E>> listener = changed -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(changed);
                }
            };
            results.addChangeListener(listener);
            subscriber.add(Subscriptions.create(() -> results.removeChangeListener(listener)));
            subscriber.onNext(results);
        });
    }

    public Observable<RealmResults<E>> v() { return asObservable(); }
}
