package io.realm;

/**
 * Callback with one method that receives an item of type T and a g_2.
 */
public interface h_2<T> {
    void a(T item, g_2 details);
}
