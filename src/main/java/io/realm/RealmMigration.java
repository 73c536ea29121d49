package io.realm;

public interface RealmMigration {
    /**
     * Receives the old and new schema version numbers.
     */
    default void a(DynamicRealm realm, long oldVersion, long newVersion) { migrate(realm, oldVersion, newVersion); }

    // The real name, which ReceiptMigration implements; each name forwards to the other, so an
    // implementation overrides one of them.
    default void migrate(DynamicRealm realm, long oldVersion, long newVersion) { a(realm, oldVersion, newVersion); }
}
