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

    public DynamicRealmObject createObject(String className) {
        checkIfValid();
        checkIfInTransaction();
        Table table = schema.getTable(className);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(String, Object)' instead.", className));
        }
        return new DynamicRealmObject(this, table.getUncheckedRow(table.addEmptyRow()));
    }

    // Ends a migration's instance without touching the transaction it ran in.
    void detach() {
        sharedRealm.close();
        OPEN.remove(this);
    }
}
