package io.realm;

/**
 * Stand-in for io.realm.SchemaConnector: made by the project's RealmObjectSchema over its schema.
 */
public class SchemaConnector {

    public SchemaConnector(RealmSchema schema) {
    }
}
