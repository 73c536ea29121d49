package io.realm;

/**
 * Stand-in for io.realm.RealmModel: the mark of a class Realm can store.
 */
public interface RealmModel {
}
