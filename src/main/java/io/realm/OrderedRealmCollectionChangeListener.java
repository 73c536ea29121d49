package io.realm;

/**
 * Callback with one method that receives an item of type T and an OrderedCollectionChangeSet.
 */
public interface OrderedRealmCollectionChangeListener<T> {
    void a(T item, OrderedCollectionChangeSet details);
}
