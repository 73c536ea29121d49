/*
 * Unlike Realm's Row, which also has accessors such as getFloat, getDouble, setFloat and
 * setDouble, this stub has no float or double accessors, and its short-named default methods only
 * forward to the long-named methods.
 */
package io.realm.internal;

import java.util.Date;

/**
 * Stand-in for io.realm.internal.Row. The real names are abstract; the short names the proxies use
 * (w() = getIndex(), e() = getTable(), ...) are default methods that forward to them.
 */
public interface Row {

    long getColumnIndex(String columnName);

    Table getTable();

    long getIndex();

    long getLong(long columnIndex);

    boolean getBoolean(long columnIndex);

    Date getDate(long columnIndex);

    String getString(long columnIndex);

    byte[] getBinaryByteArray(long columnIndex);

    long getLink(long columnIndex);

    boolean isNullLink(long columnIndex);

    LinkView getLinkList(long columnIndex);

    void setLong(long columnIndex, long value);

    void setBoolean(long columnIndex, boolean value);

    void setDate(long columnIndex, Date date);

    void setString(long columnIndex, String value);

    void setBinaryByteArray(long columnIndex, byte[] data);

    void setLink(long columnIndex, long value);

    void nullifyLink(long columnIndex);

    boolean isNull(long columnIndex);

    void setNull(long columnIndex);

    boolean isAttached();

    default void A(long columnIndex, Date date) { setDate(columnIndex, date); }

    default void D(long columnIndex, byte[] data) { setBinaryByteArray(columnIndex, data); }

    default void d(long columnIndex, String value) { setString(columnIndex, value); }

    default Table e() { return getTable(); }

    default void f(long columnIndex, boolean value) { setBoolean(columnIndex, value); }

    default LinkView g(long columnIndex) { return getLinkList(columnIndex); }

    default boolean h(long columnIndex) { return getBoolean(columnIndex); }

    default long i(long columnIndex) { return getLong(columnIndex); }

    default void j(long columnIndex, long value) { setLink(columnIndex, value); }

    default void l(long columnIndex, long value) { setLong(columnIndex, value); }

    default boolean m() { return isAttached(); }

    default Date n(long columnIndex) { return getDate(columnIndex); }

    default boolean o(long columnIndex) { return isNull(columnIndex); }

    default void q(long columnIndex) { nullifyLink(columnIndex); }

    default boolean s(long columnIndex) { return isNullLink(columnIndex); }

    default void t(long columnIndex) { setNull(columnIndex); }

    default byte[] u(long columnIndex) { return getBinaryByteArray(columnIndex); }

    default long w() { return getIndex(); }

    default long x(long columnIndex) { return getLink(columnIndex); }

    default String z(long columnIndex) { return getString(columnIndex); }
}
