/*
 * Resolves the path through the columns of the given tables only. createStandardFieldDescriptor
 * ignores its schema argument, whereas Realm looks the classes up through it.
 */
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.SchemaConnector;
import io.realm.internal.Table;

import java.util.Arrays;

/**
 * Stand-in for io.realm.internal.fields.FieldDescriptor: a field path ("user.id") resolved to
 * the column index at each step, through the link columns. d(...) = createStandardFieldDescriptor.
 */
public class FieldDescriptor {

    private final long[] columnIndices;

    private FieldDescriptor(long[] columnIndices) {
        this.columnIndices = columnIndices;
    }

    public static FieldDescriptor createStandardFieldDescriptor(SchemaConnector schema, Table table, String fieldPath,
            RealmFieldType... validFinalTypes) {
        return of(table, fieldPath, validFinalTypes);
    }

    public static FieldDescriptor d(SchemaConnector schema, Table table, String fieldPath, RealmFieldType... validFinalTypes) {
        return createStandardFieldDescriptor(schema, table, fieldPath, validFinalTypes);
    }

    /** Resolves the path on table; only the last step may be a non-link column. */
    public static FieldDescriptor of(Table table, String fieldPath, RealmFieldType... validFinalTypes) {
        if (fieldPath == null || fieldPath.isEmpty()) {
            throw new IllegalArgumentException("Invalid query: field name is empty");
        }
        String[] names = fieldPath.split("\\.");
        long[] indices = new long[names.length];
        Table current = table;
        RealmFieldType type = null;
        for (int i = 0; i < names.length; i++) {
            long index = current.getColumnIndex(names[i]);
            if (index < 0) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' not found in class '"
                        + current.getClassName() + "'.");
            }
            type = current.getColumnType(index);
            if (i < names.length - 1 && type != RealmFieldType.OBJECT && type != RealmFieldType.LIST) {
                throw new IllegalArgumentException("Invalid query: field '" + names[i] + "' in class '"
                        + current.getClassName() + "' is of invalid type '" + type + "'.");
            }
            indices[i] = index;
            if (i < names.length - 1) {
                current = current.getLinkTarget(index);
            }
        }
        if (validFinalTypes != null && validFinalTypes.length > 0 && !Arrays.asList(validFinalTypes).contains(type)) {
            throw new IllegalArgumentException("Invalid query: field '" + names[names.length - 1] + "' in class '"
                    + current.getClassName() + "' is of invalid type '" + type + "'.");
        }
        return new FieldDescriptor(indices);
    }

    public long[] getColumnIndices() { return columnIndices.clone(); }
}
