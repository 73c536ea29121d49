/*
 * Sets or clears a link by field name; unlike Realm, it does not check the value's Realm instance.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

/**
 * Stand-in for io.realm.DynamicRealmObject: a row read and written by field name.
 */
public class DynamicRealmObject extends RealmObject {

    final BaseRealm realm;
    final Row row;

    public DynamicRealmObject(BaseRealm realm, Row row) {
        this.realm = realm;
        this.row = row;
    }

    private long column(String fieldName) {
        long index = row.getColumnIndex(fieldName);
        if (index == Table.NO_MATCH) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
        return index;
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        realm.checkIfInTransaction();
        long index = column(fieldName);
        if (value == null) {
            row.nullifyLink(index);
            return;
        }
        Table target = row.getTable().getLinkTarget(index);
        if (value.row.getTable() != target) {
            throw new IllegalArgumentException(String.format("Type of object is wrong. Was %s, expected %s",
                    value.row.getTable().getClassName(), target.getClassName()));
        }
        row.setLink(index, value.row.getIndex());
    }
}
