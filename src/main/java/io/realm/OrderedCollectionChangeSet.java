package io.realm;

/**
 * Declares no members; it only serves as the type of the second argument of OrderedRealmCollectionChangeListener.a.
 */
public interface OrderedCollectionChangeSet {
}
