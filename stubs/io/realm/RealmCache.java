/*
 * Keeps one counted Realm per path and thread, opening new ones through initSchema; unlike Realm,
 * a differing configuration is rejected only against the calling thread's open instance, not other
 * threads'.
 */
package io.realm;

import io.realm.internal.Store;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for io.realm.RealmCache: one Realm instance per (path, thread), counted by its opens;
 * the store under a path is shared by all of them.
 */
final class RealmCache {

    private static final Map<String, Map<Long, Realm>> INSTANCES = new HashMap<>();

    private RealmCache() {
    }

    static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        Map<Long, Realm> byThread = INSTANCES.get(path);
        if (byThread == null) {
            byThread = new HashMap<>();
            INSTANCES.put(path, byThread);
        }
        long thread = Thread.currentThread().getId();
        Realm realm = byThread.get(thread);
        if (realm != null) {
            if (!realm.configuration.equals(configuration)) {
                throw new IllegalArgumentException("Wrong key used to decrypt Realm, or a different configuration for the open Realm at "
                        + path);
            }
            realm.refCount++;
            return realm;
        }
        realm = new Realm(configuration);
        try {
            realm.initSchema();
        } catch (RuntimeException e) {
            realm.sharedRealm.close();
            BaseRealm.OPEN.remove(realm);
            throw e;
        }
        byThread.put(thread, realm);
        return realm;
    }

    static synchronized void release(BaseRealm realm) {
        Map<Long, Realm> byThread = INSTANCES.get(realm.getPath());
        if (byThread != null && byThread.get(realm.threadId) == realm) {
            byThread.remove(realm.threadId);
        }
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        Map<Long, Realm> byThread = INSTANCES.get(configuration.getPath());
        if (byThread != null && !byThread.isEmpty()) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. "
                    + "Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
        }
        return Store.delete(configuration.getPath());
    }
}
