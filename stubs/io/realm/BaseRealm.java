package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Store;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for io.realm.BaseRealm: what Realm and DynamicRealm share. Callers use the real names
 * and the short ones (Z() = checkIfValid, n0() = getPath, J/f0/Y = begin/commit/cancel, g0() =
 * deleteAll, j0(...) = get, fields j = threadId, m = sharedRealm, n = schema, q = objectContext).
 */
public abstract class BaseRealm implements Closeable {

    /** The values a proxy constructor reads: set by the mediator's newInstance, cleared after. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void g(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, excludeFields);
        }

        public BaseRealm getRealm() { return realm; }

        public BaseRealm e() { return getRealm(); }

        public Row getRow() { return row; }

        public Row f() { return getRow(); }

        public ColumnInfo getColumnInfo() { return columnInfo; }

        public ColumnInfo c() { return getColumnInfo(); }

        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }

        public boolean b() { return getAcceptDefaultValue(); }

        public List<String> getExcludeFields() { return excludeFields; }

        public List<String> d() { return getExcludeFields(); }

        public void clear() { set(null, null, null, false, null); }

        public void a() { clear(); }
    }

    public static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    // The same ThreadLocal under its short name.
    public static final ThreadLocal<RealmObjectContext> q = objectContext;

    // Every open instance of every store, so a commit can reach the other threads' listeners.
    static final List<BaseRealm> OPEN = new CopyOnWriteArrayList<>();

    public final long threadId;
    public final long j;
    public final SharedRealm sharedRealm;
    public final SharedRealm m;
    public final RealmSchema schema;
    public final RealmSchema n;
    final RealmConfiguration configuration;
    // Posts this instance's notifications on the looper of the thread that opened it, if any.
    final Handler handler;
    final List<RealmResults<?>> results = new CopyOnWriteArrayList<>();
    int refCount = 1;
    private final Object changeMonitor = new Object();
    private long seenVersion;
    private boolean stopWaiting;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.threadId = Thread.currentThread().getId();
        this.j = threadId;
        this.sharedRealm = new SharedRealm(Store.get(configuration.getPath()));
        this.m = sharedRealm;
        this.schema = new RealmSchema(this);
        this.n = schema;
        Looper looper = Looper.myLooper();
        this.handler = looper == null ? null : new Handler(looper);
        this.seenVersion = sharedRealm.getVersion();
        OPEN.add(this);
    }

    public RealmConfiguration getConfiguration() { return configuration; }

    public String getPath() { return configuration.getPath(); }

    public String n0() { return getPath(); }

    public RealmSchema getSchema() { return schema; }

    public boolean isClosed() { return sharedRealm.isClosed(); }

    public boolean isInTransaction() { return sharedRealm.isInTransaction(); }

    /** Fails on a closed instance or on a thread other than the one that opened it, as Realm does. */
    public void checkIfValid() {
        if (sharedRealm.isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    public void Z() { checkIfValid(); }

    public void checkIfInTransaction() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void J() { beginTransaction(); }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
        notifyAllInstances(sharedRealm.store);
    }

    public void f0() { commitTransaction(); }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    public void Y() { cancelTransaction(); }

    /** Deletes every row of every class in the schema. */
    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        for (Class<? extends RealmModel> clazz : configuration.getSchemaMediator().getModelClasses()) {
            schema.getTable(clazz).clear();
        }
    }

    public void g0() { deleteAll(); }

    /** The managed object of clazz on the given row of its table. */
    public <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return get(clazz, table.getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E j0(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        return get(clazz, rowIndex, acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        return configuration.getSchemaMediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz),
                acceptDefaultValue, excludeFields);
    }

    /** Blocks until another thread commits, or stopWaitForChange is called; true on a change. */
    public boolean waitForChange() {
        checkIfValid();
        if (handler != null) {
            throw new IllegalStateException("Cannot wait for changes inside a Looper thread. Use RealmChangeListeners instead.");
        }
        synchronized (changeMonitor) {
            while (!stopWaiting && seenVersion == sharedRealm.getVersion()) {
                try {
                    changeMonitor.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            boolean changed = !stopWaiting;
            stopWaiting = false;
            seenVersion = sharedRealm.getVersion();
            return changed;
        }
    }

    public void stopWaitForChange() {
        synchronized (changeMonitor) {
            stopWaiting = true;
            changeMonitor.notifyAll();
        }
    }

    // After a commit: every instance on the store hears of it on its own looper.
    static void notifyAllInstances(Store store) {
        for (final BaseRealm realm : OPEN) {
            if (realm.sharedRealm.store != store) {
                continue;
            }
            synchronized (realm.changeMonitor) {
                realm.changeMonitor.notifyAll();
            }
            if (realm.handler != null) {
                realm.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!realm.isClosed()) {
                            realm.notifyListeners();
                        }
                    }
                });
            }
        }
    }

    // Results and object listeners of this instance, each told only if its rows were written.
    void notifyListeners() {
        seenVersion = sharedRealm.getVersion();
        for (RealmResults<?> result : results) {
            result.notifyIfChanged();
        }
        sharedRealm.notifyObjects();
    }

    /** Closes this reference; the instance goes when the last reference on its thread closes. */
    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread that created it.");
        }
        if (sharedRealm.isClosed()) {
            return;
        }
        if (--refCount > 0) {
            return;
        }
        if (sharedRealm.isInTransaction()) {
            sharedRealm.cancelTransaction();
        }
        sharedRealm.close();
        OPEN.remove(this);
        RealmCache.release(this);
    }
}
