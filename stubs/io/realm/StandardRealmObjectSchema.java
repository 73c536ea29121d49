package io.realm;

import io.realm.internal.Table;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for io.realm.StandardRealmObjectSchema: the RealmObjectSchema of one class, over its
 * table. It fills in the short-named abstract members of the project's RealmObjectSchema.
 */
class StandardRealmObjectSchema extends RealmObjectSchema {

    private final Table table;

    StandardRealmObjectSchema(RealmSchema schema, Table table) {
        super(schema);
        this.table = table;
    }

    private void checkNewField(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        if (name.contains(".")) {
            throw new IllegalArgumentException("Field name can not contain '.'");
        }
        if (table.getColumnIndex(name) != Table.NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + g() + "': " + name);
        }
    }

    private long fieldIndex(String name) {
        long index = table.getColumnIndex(name);
        if (index == Table.NO_MATCH) {
            throw new IllegalArgumentException(String.format("Field name '%s' does not exist on schema for '%s'", name, g()));
        }
        return index;
    }

    /** add(name, type, linkedSchema): a link or list column to another class. */
    @Override
    public RealmObjectSchema a(String name, RealmFieldType type, RealmObjectSchema linkedSchema) {
        checkNewField(name);
        table.addColumnLink(type, name, linkedSchema.j());
        return this;
    }

    /** add(name, type, primaryKey, indexed, required). */
    @Override
    public RealmObjectSchema b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
        checkNewField(name);
        long index = table.addColumn(type, name, !isRequired);
        if (isIndexed) {
            table.addSearchIndex(index);
        }
        if (isPrimaryKey) {
            table.setPrimaryKey(name);
        }
        return this;
    }

    private static final List<Class<?>> INTEGERS = Arrays.<Class<?>>asList(byte.class, short.class, int.class, long.class,
            Byte.class, Short.class, Integer.class, Long.class);

    /** addField(name, javaType, attributes): the column type and nullability follow the Java type. */
    @Override
    public RealmObjectSchema c(String name, Class<?> fieldType, FieldAttribute... attributes) {
        RealmFieldType type;
        if (INTEGERS.contains(fieldType)) {
            type = RealmFieldType.INTEGER;
        } else if (fieldType == boolean.class || fieldType == Boolean.class) {
            type = RealmFieldType.BOOLEAN;
        } else if (fieldType == float.class || fieldType == Float.class) {
            type = RealmFieldType.FLOAT;
        } else if (fieldType == double.class || fieldType == Double.class) {
            type = RealmFieldType.DOUBLE;
        } else if (fieldType == String.class) {
            type = RealmFieldType.STRING;
        } else if (fieldType == byte[].class) {
            type = RealmFieldType.BINARY;
        } else if (fieldType == Date.class) {
            type = RealmFieldType.DATE;
        } else {
            throw new IllegalArgumentException(String.format("Realm doesn't support this field type: %s(%s)", name, fieldType));
        }
        List<FieldAttribute> flags = attributes == null ? Arrays.<FieldAttribute>asList() : Arrays.asList(attributes);
        boolean required = fieldType.isPrimitive() || flags.contains(FieldAttribute.REQUIRED);
        boolean primaryKey = flags.contains(FieldAttribute.PRIMARY_KEY);
        return b(name, type, primaryKey, primaryKey || flags.contains(FieldAttribute.INDEXED), required);
    }

    /** addRealmListField. */
    @Override
    public RealmObjectSchema d(String name, RealmObjectSchema linkedSchema) {
        return a(name, RealmFieldType.LIST, linkedSchema);
    }

    /** addRealmObjectField. */
    @Override
    public RealmObjectSchema e(String name, RealmObjectSchema linkedSchema) {
        return a(name, RealmFieldType.OBJECT, linkedSchema);
    }

    /** getAndCheckFieldIndex. */
    @Override
    public long f(String name) {
        return fieldIndex(name);
    }

    /** getClassName. */
    @Override
    public String g() {
        return table.getClassName();
    }

    @Override
    public Table j() {
        return table;
    }

    /** hasField. */
    @Override
    public boolean k(String name) {
        return table.getColumnIndex(name) != Table.NO_MATCH;
    }

    /** removeField. */
    @Override
    public RealmObjectSchema l(String name) {
        a.getRealm().checkIfInTransaction();
        // A missing field throws IllegalArgumentException through fieldIndex here, and this method
        // never clears a primary key set on the removed column; Realm's removeField instead throws
        // IllegalStateException ("does not exist") and first clears the primary key when it is on
        // that column.
        table.removeColumn(fieldIndex(name));
        return this;
    }

    /** transform: calls the function with each object of the class. */
    @Override
    public RealmObjectSchema m(Function transformer) {
        if (transformer != null) {
            for (Long row : table.rowIndices()) {
                transformer.a(new DynamicRealmObject(a.getRealm(), table.getUncheckedRow(row)));
            }
        }
        return this;
    }
}
