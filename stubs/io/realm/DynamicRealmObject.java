package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Date;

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

    public String getType() { return row.getTable().getClassName(); }

    public boolean hasField(String fieldName) { return row.hasColumn(fieldName); }

    public String[] getFieldNames() {
        String[] names = new String[(int) row.getColumnCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = row.getColumnName(i);
        }
        return names;
    }

    public RealmFieldType getFieldType(String fieldName) { return row.getColumnType(column(fieldName)); }

    public boolean isNull(String fieldName) {
        long index = column(fieldName);
        RealmFieldType type = row.getColumnType(index);
        return type == RealmFieldType.OBJECT ? row.isNullLink(index) : type != RealmFieldType.LIST && row.isNull(index);
    }

    /** The value as stored: String, Long, Boolean, Date, byte[], Float, Double, a linked object or a list. */
    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        long index = column(fieldName);
        switch (row.getColumnType(index)) {
            case OBJECT: return (E) getObject(fieldName);
            case LIST: return (E) getList(fieldName);
            default: return row.isNull(index) ? null : (E) row.getTable().get(index, row.getIndex());
        }
    }

    public String getString(String fieldName) { return row.getString(column(fieldName)); }

    public long getLong(String fieldName) { return row.getLong(column(fieldName)); }

    public int getInt(String fieldName) { return (int) getLong(fieldName); }

    public boolean getBoolean(String fieldName) { return row.getBoolean(column(fieldName)); }

    public Date getDate(String fieldName) { return row.getDate(column(fieldName)); }

    public DynamicRealmObject getObject(String fieldName) {
        long index = column(fieldName);
        if (row.isNullLink(index)) {
            return null;
        }
        return new DynamicRealmObject(realm, row.getTable().getLinkTarget(index).getUncheckedRow(row.getLink(index)));
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        long index = column(fieldName);
        return new RealmList<>(row.getTable().getLinkTarget(index).getClassName(), row.getLinkList(index), realm);
    }

    public void set(String fieldName, Object value) {
        long index = column(fieldName);
        if (value == null) {
            setNull(fieldName);
        } else if (value instanceof DynamicRealmObject) {
            setObject(fieldName, (DynamicRealmObject) value);
        } else {
            row.getTable().set(index, row.getIndex(), value);
        }
    }

    public void setString(String fieldName, String value) { row.setString(column(fieldName), value); }

    public void setLong(String fieldName, long value) { row.setLong(column(fieldName), value); }

    public void setInt(String fieldName, int value) { row.setLong(column(fieldName), value); }

    public void setBoolean(String fieldName, boolean value) { row.setBoolean(column(fieldName), value); }

    public void setDate(String fieldName, Date value) { row.setDate(column(fieldName), value); }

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

    public void setList(String fieldName, RealmList<DynamicRealmObject> list) {
        RealmList<DynamicRealmObject> target = getList(fieldName);
        target.clear();
        target.addAll(list);
    }

    public void setNull(String fieldName) {
        long index = column(fieldName);
        if (row.getColumnType(index) == RealmFieldType.OBJECT) {
            row.nullifyLink(index);
        } else if (row.getColumnType(index) == RealmFieldType.LIST) {
            row.getLinkList(index).clear();
        } else {
            row.setNull(index);
        }
    }

    public void deleteFromRealmRow() {
        realm.checkIfInTransaction();
        row.getTable().removeRow(row.getIndex());
    }

    public boolean isValidRow() { return row.isAttached(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).row.equals(row);
    }

    @Override
    public int hashCode() {
        return row.hashCode();
    }

    @Override
    public String toString() {
        return getType() + " = dynamic[" + row.getIndex() + "]";
    }
}
