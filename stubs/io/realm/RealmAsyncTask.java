package io.realm;

/**
 * Stand-in for io.realm.RealmAsyncTask: a handle on a posted async transaction.
 */
public interface RealmAsyncTask {
}
