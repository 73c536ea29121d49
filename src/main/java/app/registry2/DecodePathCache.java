/*
 * Caches LoadPath values under a key made of three classes, and guards the map with a lock on the
 * map itself. Lookups borrow one spare MultiClassKey from an atomic slot, fill it with the queried
 * classes, and hand it back afterwards, so repeated lookups avoid allocating keys. put always
 * builds a new key, because a stored key must never be refilled by a later lookup.
 */
package app.registry2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.util.MultiClassKey;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches paths keyed by the data, resource and transcode classes.
 */
public class DecodePathCache {
    public final ArrayMap<MultiClassKey,
            LoadPath<?, ?, ?>> cache =
            new ArrayMap<>();
    /**
     * Holds at most one spare key. getKey empties the slot when it takes the key, so only one
     * caller uses that object at a time, and callers that find the slot empty allocate their own
     * key.
     */
    public final AtomicReference<MultiClassKey> reusableKey =
            new AtomicReference<>();

    public boolean contains(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        boolean result;
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = cache.containsKey(key);
        }
        reusableKey.set(key);
        return result;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        MultiClassKey key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result =
                    (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public final MultiClassKey getKey(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass) {
        // Taking the key with getAndSet instead of reading it keeps two threads from mutating the
        // same key object at once.
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, resourceClass, transcodeClass),
                    path);
        }
    }
}
