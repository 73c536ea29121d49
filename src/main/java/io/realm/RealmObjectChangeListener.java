/*
 * A callback that is given a changed object and the details of its change.
 */
package io.realm;

public interface RealmObjectChangeListener<T extends RealmModel> {
    void a(T object, ObjectChangeSet details);
}
