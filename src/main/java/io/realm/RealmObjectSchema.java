/*
 * Abstract schema of one stored class, holding the RealmSchema it belongs to. Subclasses supply
 * the short-named abstract operations: adding typed fields, links and lists, removing and checking
 * fields, transforming, the class name and the backing Table. Each long-named public method
 * forwards to exactly one of these. Field lookup in h pairs a new SchemaConnector over the held
 * schema with the subclass's Table and hands both to FieldDescriptor.
 */
package io.realm;

import io.realm.internal.Table;

public abstract class RealmObjectSchema {

    /**
     * The owning schema. i() wraps it in a new connector on every call.
     */
    public final RealmSchema a;

    public RealmObjectSchema(RealmSchema schema) {
        this.a = schema;
    }

    public abstract RealmObjectSchema a(String name, RealmFieldType type, RealmObjectSchema linkedSchema);

    /**
     * Adds a field by raw type, with primary-key, index and required flags.
     */
    public abstract RealmObjectSchema b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired);

    public abstract RealmObjectSchema c(String name, Class<?> fieldType, FieldAttribute... attributes);

    public abstract RealmObjectSchema d(String name, RealmObjectSchema linkedSchema);

    public abstract RealmObjectSchema e(String name, RealmObjectSchema linkedSchema);

    public abstract long f(String name);

    public abstract String g();

    // Looks up a field on this class's table, optionally restricted to the given types
    public final io.realm.internal.fields.FieldDescriptor h(String fieldName, RealmFieldType... types) {
        // Both the connector and the Table are fetched on each call. The optional types narrow
        // which field types the lookup accepts.
        return io.realm.internal.fields.FieldDescriptor.d(i(), j(), fieldName, types);
    }

    /**
     * Nothing is cached, so every lookup gets its own connector.
     */
    public final SchemaConnector i() {
        return new SchemaConnector(a);
    }

    public abstract Table j();

    public abstract boolean k(String name);

    public abstract RealmObjectSchema l(String name);

    public abstract RealmObjectSchema m(Function transformer);

    /**
     * The callback passed to m, which receives a DynamicRealmObject.
     */
    public interface Function {
        void a(DynamicRealmObject schema);
    }

    // The real names, which ReceiptMigration, RStorageFeatureRealmProxy and RVatFeatureRealmProxy call; each forwards to the short one.
    public RealmObjectSchema add(String name, RealmFieldType type, RealmObjectSchema linkedSchema) { return a(name, type, linkedSchema); }
    /**
     * This five-argument overload reaches b, while the three-argument add reaches a.
     */
    public RealmObjectSchema add(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { return b(name, type, isPrimaryKey, isIndexed, isRequired); }
    public RealmObjectSchema addField(String name, Class<?> fieldType, FieldAttribute... attributes) { return c(name, fieldType, attributes); }
    public RealmObjectSchema addRealmListField(String name, RealmObjectSchema linkedSchema) { return d(name, linkedSchema); }
    public RealmObjectSchema addRealmObjectField(String name, RealmObjectSchema linkedSchema) { return e(name, linkedSchema); }
    public String getClassName() { return g(); }
    public Table getTable() { return j(); }
    public boolean hasField(String name) { return k(name); }
    public RealmObjectSchema removeField(String name) { return l(name); }
    public RealmObjectSchema transform(Function transformer) { return m(transformer); }
}
