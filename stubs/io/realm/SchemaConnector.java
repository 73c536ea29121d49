package io.realm;

import io.realm.internal.Table;

/**
 * Stand-in for io.realm.SchemaConnector: lets field descriptors find tables by class name.
 */
public class SchemaConnector {

    private final RealmSchema schema;

    public SchemaConnector(RealmSchema schema) {
        this.schema = schema;
    }

    public Table getTable(String className) {
        return schema.getTable(className);
    }

    public boolean hasTable(String className) {
        return schema.contains(className);
    }
}
