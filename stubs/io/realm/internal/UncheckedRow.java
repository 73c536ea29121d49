/*
 * Each read and write goes to the Table's Java lists at the moment of the call, where Realm's row
 * holds a native pointer. Reading a deleted row, or a row of a detached table, throws
 * IllegalStateException from Table.row.
 */
package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for io.realm.internal.UncheckedRow: a (table, row index) pair; every access goes to the
 * table's cell, so all objects on one row see the same values.
 */
public class UncheckedRow implements Row {

    final Table table;
    final long index;

    public UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override public long getColumnIndex(String columnName) { return table.getColumnIndex(columnName); }

    @Override public Table getTable() { return table; }

    @Override public long getIndex() { return index; }

    private Object cell(long columnIndex) { return table.get(columnIndex, index); }

    // A null cell read through a primitive getter gives the type's zero, as the native row does.
    @Override public long getLong(long columnIndex) {
        Object value = cell(columnIndex);
        return value == null ? 0 : ((Number) value).longValue();
    }

    @Override public boolean getBoolean(long columnIndex) { return Boolean.TRUE.equals(cell(columnIndex)); }

    @Override public Date getDate(long columnIndex) {
        Object value = cell(columnIndex);
        return value == null ? null : new Date(((Date) value).getTime());
    }

    @Override public String getString(long columnIndex) { return (String) cell(columnIndex); }

    @Override public byte[] getBinaryByteArray(long columnIndex) {
        byte[] value = (byte[]) cell(columnIndex);
        return value == null ? null : value.clone();
    }

    @Override public long getLink(long columnIndex) {
        Object value = cell(columnIndex);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override public boolean isNullLink(long columnIndex) { return cell(columnIndex) == null; }

    @Override public LinkView getLinkList(long columnIndex) {
        table.row(index);
        return new LinkView(table, columnIndex, index);
    }

    @Override public void setLong(long columnIndex, long value) { table.set(columnIndex, index, value); }

    @Override public void setBoolean(long columnIndex, boolean value) { table.set(columnIndex, index, value); }

    @Override public void setDate(long columnIndex, Date date) {
        if (date == null) {
            throw new IllegalArgumentException("Null Date is not allowed.");
        }
        table.set(columnIndex, index, date);
    }

    @Override public void setString(long columnIndex, String value) { table.set(columnIndex, index, value); }

    @Override public void setBinaryByteArray(long columnIndex, byte[] data) { table.set(columnIndex, index, data == null ? null : data.clone()); }

    @Override public void setLink(long columnIndex, long value) {
        if (!table.getLinkTarget(columnIndex).isValidRow(value)) {
            throw new IllegalArgumentException("Link target row " + value + " does not exist");
        }
        table.set(columnIndex, index, value);
    }

    @Override public void nullifyLink(long columnIndex) { table.set(columnIndex, index, null); }

    @Override public boolean isNull(long columnIndex) { return cell(columnIndex) == null; }

    @Override public void setNull(long columnIndex) { table.set(columnIndex, index, null); }

    @Override public boolean isAttached() { return table.isValid() && table.isValidRow(index); }
}
