/*
 * Declares no members; ProxyState.c receives one and never reads it.
 */
package io.realm;

public interface ObjectChangeSet {
}
