package io.realm;

/**
 * Has one abstract method, so a lambda can implement it.
 */
public interface w2_2<T extends u2_2> {
    void a(T object, f_2 details);
}
