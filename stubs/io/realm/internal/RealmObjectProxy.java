package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

/**
 * Stand-in for io.realm.internal.RealmObjectProxy, implemented by every generated proxy. y() and
 * q() are the short names of realmGet$proxyState() and injectDependencies(); each pair forwards
 * both ways, so a proxy overrides one name of each.
 */
public interface RealmObjectProxy extends RealmModel {

    default ProxyState<?> realmGet$proxyState() { return y(); }

    default ProxyState<?> y() { return realmGet$proxyState(); }

    default void injectDependencies() { q(); }

    default void q() { injectDependencies(); }

    /**
     * An unmanaged copy and the smallest depth at which it was met. The proxies read it by two
     * names: a/b (short) and minDepth/object (real). Java fields cannot alias, so both pairs are
     * set by the constructor; each proxy keeps to one pair for the objects of its own class.
     */
    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public int a;
        public final E b;

        public CacheData(int minDepth, E object) {
            this.minDepth = minDepth;
            this.object = object;
            this.a = minDepth;
            this.b = object;
        }
    }
}
