package io.realm.exceptions;

/**
 * Stand-in for io.realm.exceptions.RealmMigrationNeededException: the stored schema does not match
 * the model classes and no migration made it match.
 */
public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
