package io.realm;

/**
 * Stand-in for io.realm.RealmChangeListener; a(t) = onChange(t).
 */
public interface RealmChangeListener<T> {
    void a(T t);
}
