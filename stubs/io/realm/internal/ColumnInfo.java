package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Stand-in for io.realm.internal.ColumnInfo: a proxy's column indices, looked up by name in its
 * table. a(...) = addColumnDetails, b(mutable) = copy(mutable), c(src, dst) = copy(src, dst); a
 * subclass overrides one name of each copy pair, the other forwards to it.
 */
public abstract class ColumnInfo {

    public ColumnInfo(int mapSize) {
    }

    public ColumnInfo(ColumnInfo src, boolean mutable) {
    }

    /** Records the column and returns its index, or -1 when the table has no such column. */
    public final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        return table.getColumnIndex(columnName);
    }

    public final long a(Table table, String columnName, RealmFieldType columnType) {
        return addColumnDetails(table, columnName, columnType);
    }

    public ColumnInfo copy(boolean mutable) { return b(mutable); }

    public ColumnInfo b(boolean mutable) { return copy(mutable); }

    public void copy(ColumnInfo src, ColumnInfo dst) { c(src, dst); }

    public void c(ColumnInfo src, ColumnInfo dst) { copy(src, dst); }
}
