package io.realm;

/**
 * Declares no members; it only serves as the type of the second argument of h_2.a.
 */
public interface g_2 {
}
