package io.realm.exceptions;

/**
 * Stand-in for io.realm.exceptions.RealmPrimaryKeyConstraintException: a second row with a primary
 * key value that is already taken.
 */
public class RealmPrimaryKeyConstraintException extends IllegalArgumentException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
