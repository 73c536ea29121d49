package io.realm.internal;

import io.realm.RealmFieldType;
import io.realm.internal.fields.FieldDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in helper (no Realm counterpart): reads the value(s) at a field path for the query code,
 * and compares cells the way the queries need.
 */
public final class FieldValues {

    private FieldValues() {
    }

    /** The values at the path from a row; a null link gives one null, a list each element's value. */
    public static List<Object> at(Table table, long rowIndex, FieldDescriptor field) {
        return at(table, rowIndex, field, false);
    }

    /** As at(), but keepLists gives a final LIST column as one List value instead of its elements. */
    public static List<Object> at(Table table, long rowIndex, FieldDescriptor field, boolean keepLists) {
        List<Object> out = new ArrayList<>();
        collect(table, rowIndex, field.getColumnIndices(), 0, keepLists, out);
        return out;
    }

    private static void collect(Table table, long rowIndex, long[] path, int step, boolean keepLists, List<Object> out) {
        long column = path[step];
        Object cell = table.get(column, rowIndex);
        if (step == path.length - 1) {
            if (cell instanceof List && !keepLists) {
                out.addAll((List<?>) cell);
            } else {
                out.add(cell);
            }
            return;
        }
        Table target = table.getLinkTarget(column);
        if (table.getColumnType(column) == RealmFieldType.OBJECT) {
            if (cell == null) {
                out.add(null);
            } else {
                collect(target, (Long) cell, path, step + 1, keepLists, out);
            }
        } else {
            @SuppressWarnings("unchecked") List<Long> rows = (List<Long>) cell;
            for (Long row : rows) {
                collect(target, row, path, step + 1, keepLists, out);
            }
        }
    }

    /** Equality of a cell and a query value: numbers by value, dates by time, byte[] by content. */
    public static boolean same(Object cell, Object value) {
        if (cell == null || value == null) {
            return cell == value;
        }
        if (cell instanceof Number && value instanceof Number) {
            if (isIntegral(cell) && isIntegral(value)) {
                return ((Number) cell).longValue() == ((Number) value).longValue();
            }
            return ((Number) cell).doubleValue() == ((Number) value).doubleValue();
        }
        if (cell instanceof byte[] && value instanceof byte[]) {
            return Arrays.equals((byte[]) cell, (byte[]) value);
        }
        return cell.equals(value);
    }

    private static boolean isIntegral(Object number) {
        return number instanceof Long || number instanceof Integer || number instanceof Short || number instanceof Byte;
    }

    /** Orders two non-null cells of one column type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (isIntegral(a) && isIntegral(b)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Date && b instanceof Date) {
            return ((Date) a).compareTo((Date) b);
        }
        if (a instanceof Boolean && b instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Comparable) {
            return ((Comparable) a).compareTo(b);
        }
        throw new IllegalArgumentException("Cannot compare " + a + " and " + b);
    }

    /**
     * A number that changes with the rows, and with each commit that writes one of them or a row
     * up to three links away from them, as Realm 3 tells a results' listeners.
     */
    public static int stateOf(Table table, List<Long> rows) {
        int state = rows.hashCode();
        for (Long row : rows) {
            state = 31 * state + Long.hashCode(table.lastWrite(row, 3));
        }
        return state;
    }
}
