/*
 * Keeps each table's columns and rows in Java lists that its Store holds in memory, where Realm
 * keeps them in its native file. It also records which rows each commit wrote and takes and
 * restores deep copies for a cancelled transaction. Realm's Table has no such members; they serve
 * Store and the change checks.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for io.realm.internal.Table: one class's rows, kept in memory. Columns are addressed by
 * index as in Realm; a row keeps its index for life (deleted rows leave a hole), so Row objects and
 * links stay valid. A cell holds String, Long, Boolean, Date, byte[], Float, Double, a Long row
 * index of the target table (OBJECT), or a List of such indices (LIST).
 * Members answer under the real names and the short ones the proxies use (u() = getName(), ...).
 */
public class Table {

    public static final long NO_MATCH = -1;
    public static final long NO_PRIMARY_KEY = -2;

    static final class Column {
        final String name;
        final RealmFieldType type;
        boolean nullable;
        boolean indexed;
        final Table target;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }

        Column copy() {
            Column column = new Column(name, type, nullable, target);
            column.indexed = indexed;
            return column;
        }
    }

    Store store;
    final String name;
    List<Column> columns = new ArrayList<>();
    // null marks a deleted row.
    List<Object[]> rows = new ArrayList<>();
    long primaryKey = NO_PRIMARY_KEY;
    private boolean valid = true;
    // The commit that last wrote each row, and the rows written in the open transaction: as in
    // Realm's change log, a write counts whether or not it changed the values.
    final Map<Long, Long> written = new ConcurrentHashMap<>();
    final Set<Long> writing = new HashSet<>();

    Table(Store store, String name) {
        this.store = store;
        this.name = name;
    }

    // ---- schema ----

    public String getName() { return name; }

    public String u() { return getName(); }

    /** The class name behind a table name, "class_RFile" -> "RFile". */
    public String getClassName() { return name.startsWith("class_") ? name.substring(6) : name; }

    public boolean isValid() { return valid && store != null; }

    void detach() { valid = false; }

    public long getColumnCount() { return columns.size(); }

    public long p() { return getColumnCount(); }

    public String getColumnName(long columnIndex) { return column(columnIndex).name; }

    public String r(long columnIndex) { return getColumnName(columnIndex); }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long q(String columnName) { return getColumnIndex(columnName); }

    public RealmFieldType getColumnType(long columnIndex) { return column(columnIndex).type; }

    public RealmFieldType s(long columnIndex) { return getColumnType(columnIndex); }

    public Table getLinkTarget(long columnIndex) { return column(columnIndex).target; }

    public Table t(long columnIndex) { return getLinkTarget(columnIndex); }

    public boolean isColumnNullable(long columnIndex) { return column(columnIndex).nullable; }

    public boolean E(long columnIndex) { return isColumnNullable(columnIndex); }

    public boolean hasSearchIndex(long columnIndex) { return column(columnIndex).indexed; }

    public boolean C(long columnIndex) { return hasSearchIndex(columnIndex); }

    public void addSearchIndex(long columnIndex) { column(columnIndex).indexed = true; }

    public boolean hasPrimaryKey() { return primaryKey != NO_PRIMARY_KEY; }

    public boolean A() { return hasPrimaryKey(); }

    public long getPrimaryKey() { return primaryKey; }

    public long getPrimaryKeyColumnIndex() { return getPrimaryKey(); }

    public long v() { return getPrimaryKey(); }

    public void setPrimaryKey(String columnName) {
        if (columnName == null || columnName.isEmpty()) {
            primaryKey = NO_PRIMARY_KEY;
            return;
        }
        long columnIndex = getColumnIndex(columnName);
        if (columnIndex == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist in " + getClassName());
        }
        primaryKey = columnIndex;
        column(columnIndex).indexed = true;
    }

    /** Same column names, types and link targets, in the same order. */
    public boolean hasSameSchema(Table other) {
        if (other == null || other.columns.size() != columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            Column a = columns.get(i);
            Column b = other.columns.get(i);
            if (!a.name.equals(b.name) || a.type != b.type
                    || (a.target == null ? b.target != null : b.target == null || !a.target.name.equals(b.target.name))) {
                return false;
            }
        }
        return true;
    }

    public boolean B(Table other) { return hasSameSchema(other); }

    public long addColumn(RealmFieldType type, String columnName, boolean nullable) {
        if (type == RealmFieldType.OBJECT || type == RealmFieldType.LIST) {
            throw new IllegalArgumentException("Use addColumnLink() for links: " + columnName);
        }
        return addColumn(new Column(columnName, type, nullable, null));
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table target) {
        return addColumn(new Column(columnName, type, type == RealmFieldType.OBJECT, target));
    }

    private long addColumn(Column column) {
        if (getColumnIndex(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + column.name);
        }
        columns.add(column);
        // Existing rows get the new column's default value.
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null) {
                Object[] grown = Arrays.copyOf(row, columns.size());
                grown[columns.size() - 1] = defaultValue(column);
                rows.set(i, grown);
            }
        }
        return columns.size() - 1;
    }

    public void removeColumn(long columnIndex) {
        int index = (int) columnIndex;
        column(columnIndex);
        columns.remove(index);
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null) {
                Object[] shrunk = new Object[columns.size()];
                System.arraycopy(row, 0, shrunk, 0, index);
                System.arraycopy(row, index + 1, shrunk, index, columns.size() - index);
                rows.set(i, shrunk);
            }
        }
        if (primaryKey == columnIndex) {
            primaryKey = NO_PRIMARY_KEY;
        } else if (primaryKey > columnIndex) {
            primaryKey--;
        }
    }

    private Column column(long columnIndex) {
        if (columnIndex < 0 || columnIndex >= columns.size()) {
            throw new IllegalArgumentException("Column index " + columnIndex + " is out of range in " + name);
        }
        return columns.get((int) columnIndex);
    }

    // A new cell: lists start empty, non-nullable columns start at their type's zero.
    static Object defaultValue(Column column) {
        switch (column.type) {
            case LIST: return new ArrayList<Long>();
            case OBJECT: return null;
            default:
                if (column.nullable) {
                    return null;
                }
                switch (column.type) {
                    case INTEGER: return 0L;
                    case BOOLEAN: return false;
                    case FLOAT: return 0f;
                    case DOUBLE: return 0d;
                    case STRING: return "";
                    case BINARY: return new byte[0];
                    case DATE: return new Date(0);
                    default: return null;
                }
        }
    }

    // ---- rows ----

    public boolean isValidRow(long rowIndex) {
        return rowIndex >= 0 && rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    public long addEmptyRow() {
        Object[] row = new Object[columns.size()];
        for (int i = 0; i < row.length; i++) {
            row[i] = defaultValue(columns.get(i));
        }
        rows.add(row);
        return rows.size() - 1;
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue) {
        if (!hasPrimaryKey()) {
            throw new IllegalStateException(getClassName() + " has no primary key defined");
        }
        Object value = primaryKeyValue instanceof Number ? (Object) ((Number) primaryKeyValue).longValue() : primaryKeyValue;
        if (findFirst(primaryKey, value) != NO_MATCH) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                    "Primary key value already exists: " + value + " in " + getClassName());
        }
        long rowIndex = addEmptyRow();
        rows.get((int) rowIndex)[(int) primaryKey] = value;
        return rowIndex;
    }

    /** Deletes a row and drops every link to it, as Realm does. */
    public void removeRow(long rowIndex) {
        if (!isValidRow(rowIndex)) {
            return;
        }
        rows.set((int) rowIndex, null);
        if (store == null) {
            return;
        }
        synchronized (store.tables) {
            for (Table table : store.tables.values()) {
                table.dropLinksTo(this, rowIndex);
            }
        }
    }

    public void clear() {
        for (long i = 0; i < rows.size(); i++) {
            removeRow(i);
        }
    }

    private void dropLinksTo(Table target, long rowIndex) {
        for (int c = 0; c < columns.size(); c++) {
            Column column = columns.get(c);
            if (column.target != target) {
                continue;
            }
            for (int r = 0; r < rows.size(); r++) {
                Object[] row = rows.get(r);
                if (row == null) {
                    continue;
                }
                if (column.type == RealmFieldType.OBJECT) {
                    if (Long.valueOf(rowIndex).equals(row[c])) {
                        row[c] = null;
                        writing.add((long) r);
                    }
                } else {
                    @SuppressWarnings("unchecked") List<Long> list = (List<Long>) row[c];
                    while (list.remove(Long.valueOf(rowIndex))) {
                        writing.add((long) r);
                    }
                }
            }
        }
    }

    Object[] row(long rowIndex) {
        if (!isValid()) {
            throw new IllegalStateException("Access to invalidated table " + name);
        }
        if (!isValidRow(rowIndex)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return rows.get((int) rowIndex);
    }

    public UncheckedRow getUncheckedRow(long rowIndex) { return new UncheckedRow(this, rowIndex); }

    public UncheckedRow y(long rowIndex) { return getUncheckedRow(rowIndex); }

    /** The raw cell, as described in the class comment. */
    public Object get(long columnIndex, long rowIndex) { return row(rowIndex)[(int) columnIndex]; }

    /** Writes a raw cell; a null into a column that cannot hold one fails, as in Realm. */
    public void set(long columnIndex, long rowIndex, Object value) {
        Column column = column(columnIndex);
        if (value == null && !column.nullable && column.type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Field '" + column.name + "' does not support null values.");
        }
        if (value != null && column.type == RealmFieldType.INTEGER) {
            value = ((Number) value).longValue();
        }
        if (value instanceof Date) {
            value = new Date(((Date) value).getTime());
        }
        if (columnIndex == primaryKey && value != null) {
            long other = findFirst(columnIndex, value);
            if (other != NO_MATCH && other != rowIndex) {
                throw new io.realm.exceptions.RealmPrimaryKeyConstraintException(
                        "Primary key value already exists: " + value + " in " + getClassName());
            }
        }
        row(rowIndex)[(int) columnIndex] = value;
        writing.add(rowIndex);
    }

    /**
     * This setter and the typed ones below ignore isDefault and all go through set, whereas Realm
     * passes the flag down to its native table.
     */
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) { set(columnIndex, rowIndex, null); }

    public void V(long columnIndex, long rowIndex, boolean isDefault) { setNull(columnIndex, rowIndex, isDefault); }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void X(long columnIndex, long rowIndex, String value, boolean isDefault) { setString(columnIndex, rowIndex, value, isDefault); }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void U(long columnIndex, long rowIndex, long value, boolean isDefault) { setLong(columnIndex, rowIndex, value, isDefault); }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void Q(long columnIndex, long rowIndex, boolean value, boolean isDefault) { setBoolean(columnIndex, rowIndex, value, isDefault); }

    public void setDate(long columnIndex, long rowIndex, Date value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void R(long columnIndex, long rowIndex, Date value, boolean isDefault) { setDate(columnIndex, rowIndex, value, isDefault); }

    public void setBinaryByteArray(long columnIndex, long rowIndex, byte[] value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void P(long columnIndex, long rowIndex, byte[] value, boolean isDefault) { setBinaryByteArray(columnIndex, rowIndex, value, isDefault); }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) { set(columnIndex, rowIndex, value); }

    public void T(long columnIndex, long rowIndex, long value, boolean isDefault) { setLink(columnIndex, rowIndex, value, isDefault); }

    // ---- lookups ----

    /** First live row whose cell equals value (numbers compared as longs), or NO_MATCH. */
    public long findFirst(long columnIndex, Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        }
        for (int i = 0; i < rows.size(); i++) {
            Object[] row = rows.get(i);
            if (row != null && (value == null ? row[(int) columnIndex] == null : value.equals(row[(int) columnIndex]))) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstNull(long columnIndex) { return findFirst(columnIndex, null); }

    public long k(long columnIndex) { return findFirstNull(columnIndex); }

    public long findFirstString(long columnIndex, String value) {
        if (value == null) {
            throw new IllegalArgumentException("null is not supported");
        }
        return findFirst(columnIndex, value);
    }

    public long l(long columnIndex, String value) { return findFirstString(columnIndex, value); }

    public long findFirstLong(long columnIndex, long value) { return findFirst(columnIndex, value); }

    public long j(long columnIndex, long value) { return findFirstLong(columnIndex, value); }

    /** Indices of the live rows, in order. */
    public List<Long> rowIndices() {
        List<Long> indices = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) != null) {
                indices.add((long) i);
            }
        }
        return indices;
    }

    // ---- transaction support ----

    /**
     * The last commit that wrote the row or a row it links to, up to depth links away (Realm 3
     * looks three links deep for results, and at the row alone for an object).
     */
    long lastWrite(long rowIndex, int depth) {
        long last = written.getOrDefault(rowIndex, 0L);
        for (int c = 0; depth > 0 && isValidRow(rowIndex) && c < columns.size(); c++) {
            Object cell = rows.get((int) rowIndex)[c];
            for (Object link : cell instanceof List ? (List<?>) cell : Collections.singletonList(cell)) {
                if (columns.get(c).target != null && link != null) {
                    last = Math.max(last, columns.get(c).target.lastWrite((Long) link, depth - 1));
                }
            }
        }
        return last;
    }

    void commitWrites(long version) {
        for (Long row : writing) {
            written.put(row, version);
        }
        writing.clear();
    }

    /**
     * No Realm counterpart. Store.begin keeps this detached copy, whose store is null, so that
     * cancel can bring the table back. List cells get their own ArrayList because dropLinksTo
     * edits those lists in place. Other cells are shared, as set replaces a cell rather than
     * changing the value in it.
     */
    Table copyState() {
        Table copy = new Table(null, name);
        for (Column column : columns) {
            copy.columns.add(column.copy());
        }
        for (Object[] row : rows) {
            copy.rows.add(row == null ? null : copyRow(row));
        }
        copy.primaryKey = primaryKey;
        return copy;
    }

    /**
     * The copy's lists are taken over and the same Table object is kept, so Row objects and links
     * that point at this table stay usable after a cancel.
     */
    void restoreState(Table copy) {
        columns = copy.columns;
        rows = copy.rows;
        primaryKey = copy.primaryKey;
        valid = true;
        writing.clear();
    }

    private static Object[] copyRow(Object[] row) {
        Object[] copy = row.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof List) {
                copy[i] = new ArrayList<>((List<?>) copy[i]);
            }
        }
        return copy;
    }
}
