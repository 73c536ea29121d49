/*
 * Declares two methods: one takes a long, the other returns one.
 */
package io.realm;

public interface k_2 {
    void u(long index);
    long n();
}
