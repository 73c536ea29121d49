package app.registry2;

import collection.CompactMap;

import io.intercom.com.bumptech.glide.load.engine.h_2;

import util.ClassListKey;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches paths keyed by the data, resource and transcode classes.
 */
public class DecodePathCache {
    public final CompactMap<ClassListKey,
            h_2<?, ?, ?>> cache =
            new CompactMap<>();
    /**
     * One spare key is shared across lookups to avoid a new allocation on each lookup.
     */
    public final AtomicReference<ClassListKey> reusableKey =
            new AtomicReference<>();

    public boolean contains(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        boolean result;
        ClassListKey key = getKey(dataClass, resourceClass, transcodeClass);
        synchronized (cache) {
            result = cache.containsKey(key);
        }
        // Hands the key back for the next lookup once it is no longer needed here.
        reusableKey.set(key);
        return result;
    }

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> h_2<Data, TResource, Transcode> get(
            Class<Data> dataClass,
            Class<TResource> resourceClass,
            Class<Transcode> transcodeClass) {
        ClassListKey key = getKey(dataClass, resourceClass, transcodeClass);
        h_2<Data, TResource, Transcode> result;
        synchronized (cache) {
            result =
                    (h_2<Data, TResource, Transcode>) cache.get(key);
        }
        reusableKey.set(key);
        return result;
    }

    public final ClassListKey getKey(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass) {
        // getAndSet(null) gives the spare key to one caller only; a concurrent caller finds null
        // and builds its own key.
        ClassListKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassListKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public void put(
            Class<?> dataClass,
            Class<?> resourceClass,
            Class<?> transcodeClass,
            h_2<?, ?, ?> path) {
        synchronized (cache) {
            // Stored keys must be fresh objects, because the spare key is changed by later
            // lookups.
            cache.put(
                    new ClassListKey(dataClass, resourceClass, transcodeClass),
                    path);
        }
    }
}
