package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.Table;

/**
 * Stand-in for io.realm.DynamicRealm: the same store, reached by class names instead of model
 * classes. The migration gets one, inside the transaction that opens the Realm.
 */
public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return new DynamicRealm(configuration);
    }

    public DynamicRealmObject createObject(String className) {
        checkIfValid();
        checkIfInTransaction();
        Table table = schema.getTable(className);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(String, Object)' instead.", className));
        }
        return new DynamicRealmObject(this, table.getUncheckedRow(table.addEmptyRow()));
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkIfValid();
        checkIfInTransaction();
        Table table = schema.getTable(className);
        return new DynamicRealmObject(this, table.getUncheckedRow(table.addEmptyRowWithPrimaryKey(primaryKeyValue)));
    }

    public void delete(String className) {
        checkIfValid();
        checkIfInTransaction();
        schema.getTable(className).clear();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** A unit of work run inside a write transaction of a DynamicRealm. */
    public interface Transaction {
        void execute(DynamicRealm realm);
    }

    // Ends a migration's instance without touching the transaction it ran in.
    void detach() {
        sharedRealm.close();
        OPEN.remove(this);
    }

    @Override
    public void close() {
        if (!isClosed()) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            detach();
        }
    }
}
