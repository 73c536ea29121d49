package io.realm;

/**
 * Stand-in for io.realm.FieldAttribute: flags of RealmObjectSchema.addField.
 */
public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
