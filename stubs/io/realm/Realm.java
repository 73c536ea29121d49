/*
 * Opens instances through RealmCache and runs schema setup, object copies and transactions over an
 * in-memory store using the configuration's mediator. Unlike Realm, async transactions run on the
 * calling thread rather than on a background one.
 */
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for io.realm.Realm over the in-memory store. Callers use the real names and the short
 * ones: b1 = where, F0/G0 = copyToRealm(OrUpdate), C0/D0 = copyFromRealm, K0 = createObject,
 * L0/M0 = createObjectInternal, U0 = getTable, N0/O0 = executeTransaction(Async),
 * R0/T0 = getDefaultInstance/getInstance, h0 = deleteRealm.
 */
public class Realm extends BaseRealm {

    /** A unit of work run inside a write transaction. */
    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    // ---- instances ----

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            defaultConfiguration = new RealmConfiguration.Builder(applicationContext).build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new NullPointerException("No default RealmConfiguration was found. Call setDefaultConfiguration() first");
        }
        return getInstance(configuration);
    }

    public static Realm R0() { return getDefaultInstance(); }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.getInstance(configuration);
    }

    public static Realm T0(RealmConfiguration configuration) { return getInstance(configuration); }

    /** Drops the in-memory file of the configuration; fails while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        return RealmCache.delete(configuration);
    }

    public static boolean h0(RealmConfiguration configuration) { return deleteRealm(configuration); }

    /**
     * Opens the store for this instance: writes the schema into a new store, runs the migration on an
     * older one, then checks every model's table through the mediator, as Realm does on open.
     */
    void initSchema() {
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        // An up-to-date store needs no write, so opening it does not wait for another thread's transaction.
        if (sharedRealm.getSchemaVersion() != configuration.getSchemaVersion() || sharedRealm.getSchemaVersion() == -1) {
            writeSchema(mediator);
        }
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            ColumnInfo columnInfo = mediator.validateTable(clazz, sharedRealm, false);
            schema.putColumnInfo(clazz, columnInfo);
        }
    }

    private void writeSchema(RealmProxyMediator mediator) {
        sharedRealm.beginTransaction();
        boolean committed = false;
        try {
            long stored = sharedRealm.getSchemaVersion();
            long wanted = configuration.getSchemaVersion();
            if (stored == -1) {
                for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                    mediator.createRealmObjectSchema(clazz, schema);
                }
                sharedRealm.setSchemaVersion(wanted);
            } else if (stored > wanted) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", wanted, stored));
            } else if (stored < wanted) {
                RealmMigration migration = configuration.getMigration();
                if (migration == null) {
                    throw new RealmMigrationNeededException(getPath(), "Realm on disk need to migrate from v" + stored + " to v" + wanted);
                }
                DynamicRealm dynamicRealm = new DynamicRealm(configuration);
                try {
                    migration.migrate(dynamicRealm, stored, wanted);
                } finally {
                    dynamicRealm.detach();
                }
                sharedRealm.setSchemaVersion(wanted);
            }
            sharedRealm.commitTransaction();
            committed = true;
        } finally {
            if (!committed && sharedRealm.isInTransaction()) {
                sharedRealm.cancelTransaction();
            }
        }
    }

    // ---- queries and tables ----

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return RealmQuery.createQuery(this, clazz);
    }

    public <E extends RealmModel> RealmQuery<E> b1(Class<E> clazz) { return where(clazz); }

    public Table getTable(Class<? extends RealmModel> clazz) { return schema.getTable(clazz); }

    public Table U0(Class<? extends RealmModel> clazz) { return getTable(clazz); }

    // ---- objects ----

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    public <E extends RealmModel> E K0(Class<E> clazz) { return createObject(clazz); }

    /** A new row for clazz (no primary key), handed out as its proxy. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        checkIfInTransaction();
        Table table = schema.getTable(clazz);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.",
                    table.getClassName()));
        }
        return get(clazz, table.addEmptyRow(), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E M0(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, acceptDefaultValue, excludeFields);
    }

    /** A new row for clazz with its primary key set, handed out as its proxy. */
    public <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue,
            List<String> excludeFields) {
        checkIfInTransaction();
        Table table = schema.getTable(clazz);
        return get(clazz, table.addEmptyRowWithPrimaryKey(primaryKeyValue), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E L0(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        return createObjectInternal(clazz, primaryKeyValue, acceptDefaultValue, excludeFields);
    }

    private void checkNotNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNull(object);
        checkIfValid();
        checkIfInTransaction();
        return configuration.getSchemaMediator().copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> E F0(E object) { return copyToRealm(object); }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNull(object);
        checkIfValid();
        checkIfInTransaction();
        Class<E> clazz = RealmProxyMediator.getModelClass(object);
        if (!schema.getTable(clazz).hasPrimaryKey()) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        return configuration.getSchemaMediator().copyOrUpdate(this, object, true, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> E G0(E object) { return copyToRealmOrUpdate(object); }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E C0(E object) { return copyFromRealm(object); }

    /** An unmanaged copy, links followed to maxDepth. */
    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
        checkIfValid();
        if (!RealmObject.isManaged(object) || !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return configuration.getSchemaMediator().createDetachedCopy(object, maxDepth,
                new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> E D0(E object, int maxDepth) { return copyFromRealm(object, maxDepth); }

    // ---- transactions ----

    /** Runs the transaction and commits, or cancels and rethrows if it throws. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Error during transaction.", e);
        }
    }

    public void N0(Transaction transaction) { executeTransaction(transaction); }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask O0(Transaction transaction) { return executeTransactionAsync(transaction); }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Posts the transaction to the calling thread's looper (on a thread without one it runs at once);
     * then OnSuccess or OnError is called on that thread. The transaction gets its own reference to
     * this configuration's instance, closed after.
     */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
            final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm realm = Realm.getInstance(configuration);
                try {
                    realm.executeTransaction(transaction);
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    realm.close();
                }
                if (failure == null) {
                    if (onSuccess != null) {
                        onSuccess.onSuccess();
                    }
                } else if (onError != null) {
                    onError.onError(failure);
                } else {
                    throw new RealmException("Async transaction failed", failure);
                }
            }
        };
        // Realm runs the transaction on a background thread and posts only the callbacks to the
        // caller's looper; here the transaction itself is posted to, or run at once on, the
        // calling thread, so it occupies that thread, and without a looper it finishes before this
        // method returns.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            new Handler(looper).post(run);
        } else {
            run.run();
        }
        // Unlike Realm's RealmAsyncTask, whose cancel() can stop a pending transaction, this
        // handle offers no way to cancel.
        return new RealmAsyncTask() {
        };
    }
}
