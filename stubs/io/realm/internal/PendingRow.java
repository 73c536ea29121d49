package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

/**
 * Stand-in for io.realm.internal.PendingRow: the row of an object from an async query that has not
 * run yet. The stand-in runs queries at once, so it never hands one out; ProxyState still tests for it.
 */
public class PendingRow implements Row {

    /** Told when the pending row becomes a real one. */
    public interface FrontEnd {
        void a(Row row);
    }

    private static IllegalStateException notLoaded() {
        return new IllegalStateException("The pending query has not been executed.");
    }

    /** executeQuery: the stand-in has nothing pending. */
    public void c() {
    }

    public void executeQuery() { c(); }

    @Override public long getColumnCount() { throw notLoaded(); }
    @Override public String getColumnName(long columnIndex) { throw notLoaded(); }
    @Override public long getColumnIndex(String columnName) { throw notLoaded(); }
    @Override public RealmFieldType getColumnType(long columnIndex) { throw notLoaded(); }
    @Override public Table getTable() { throw notLoaded(); }
    @Override public long getIndex() { throw notLoaded(); }
    @Override public long getLong(long columnIndex) { throw notLoaded(); }
    @Override public boolean getBoolean(long columnIndex) { throw notLoaded(); }
    @Override public float getFloat(long columnIndex) { throw notLoaded(); }
    @Override public double getDouble(long columnIndex) { throw notLoaded(); }
    @Override public Date getDate(long columnIndex) { throw notLoaded(); }
    @Override public String getString(long columnIndex) { throw notLoaded(); }
    @Override public byte[] getBinaryByteArray(long columnIndex) { throw notLoaded(); }
    @Override public long getLink(long columnIndex) { throw notLoaded(); }
    @Override public boolean isNullLink(long columnIndex) { throw notLoaded(); }
    @Override public LinkView getLinkList(long columnIndex) { throw notLoaded(); }
    @Override public void setLong(long columnIndex, long value) { throw notLoaded(); }
    @Override public void setBoolean(long columnIndex, boolean value) { throw notLoaded(); }
    @Override public void setFloat(long columnIndex, float value) { throw notLoaded(); }
    @Override public void setDouble(long columnIndex, double value) { throw notLoaded(); }
    @Override public void setDate(long columnIndex, Date date) { throw notLoaded(); }
    @Override public void setString(long columnIndex, String value) { throw notLoaded(); }
    @Override public void setBinaryByteArray(long columnIndex, byte[] data) { throw notLoaded(); }
    @Override public void setLink(long columnIndex, long value) { throw notLoaded(); }
    @Override public void nullifyLink(long columnIndex) { throw notLoaded(); }
    @Override public boolean isNull(long columnIndex) { throw notLoaded(); }
    @Override public void setNull(long columnIndex) { throw notLoaded(); }
    @Override public boolean isAttached() { return false; }
    @Override public boolean hasColumn(String fieldName) { throw notLoaded(); }
}
