package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for io.realm.internal.ColumnInfo: a proxy's column indices, looked up by name in its
 * table. a(...) = addColumnDetails, b(mutable) = copy(mutable), c(src, dst) = copy(src, dst); a
 * subclass overrides one name of each copy pair, the other forwards to it.
 */
public abstract class ColumnInfo {

    private final Map<String, Long> indices;
    private final boolean mutable;

    public ColumnInfo(int mapSize) {
        this.indices = new HashMap<>(mapSize);
        this.mutable = true;
    }

    public ColumnInfo(ColumnInfo src, boolean mutable) {
        this.indices = new HashMap<>(src == null ? new HashMap<String, Long>() : src.indices);
        this.mutable = mutable;
    }

    /** Records the column and returns its index, or -1 when the table has no such column. */
    public final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) {
        long index = table.getColumnIndex(columnName);
        if (index >= 0) {
            indices.put(columnName, index);
        }
        return index;
    }

    public final long a(Table table, String columnName, RealmFieldType columnType) {
        return addColumnDetails(table, columnName, columnType);
    }

    public long getColumnIndex(String columnName) {
        Long index = indices.get(columnName);
        return index == null ? -1 : index;
    }

    public Map<String, Long> getIndicesMap() { return indices; }

    public final boolean isMutable() { return mutable; }

    public ColumnInfo copy(boolean mutable) { return b(mutable); }

    public ColumnInfo b(boolean mutable) { return copy(mutable); }

    public void copy(ColumnInfo src, ColumnInfo dst) { c(src, dst); }

    public void c(ColumnInfo src, ColumnInfo dst) { copy(src, dst); }

    public void copyFrom(ColumnInfo src) {
        if (!mutable) {
            throw new UnsupportedOperationException("Attempt to modify an immutable ColumnInfo");
        }
        indices.clear();
        indices.putAll(src.indices);
        copy(src, this);
    }
}
