/*
 * Caches a list of data classes for each pair of model class and resource class. A lookup reuses
 * the single spare MultiClassKey from the atomic slot, creates a new key only when the slot is
 * empty, and returns the key to the slot after reading. put stores a new key so cached keys are
 * never refilled.
 */
package app.registry2;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches the class lists looked up for a model and resource class pair.
 */
public class ModelClassesCache {
    public final AtomicReference<MultiClassKey> reusableKey =
            new AtomicReference<>();

    public final ArrayMap<MultiClassKey,
            List<Class<?>>> cache =
            new ArrayMap<>();

    public List<Class<?>> get(Class<?> modelClass, Class<?> resourceClass) {
        MultiClassKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new MultiClassKey(modelClass, resourceClass);
        } else {
            key.set(modelClass, resourceClass);
        }

        List<Class<?>> classes;
        synchronized (cache) {
            // Gives null when this pair was never put.
            classes = cache.get(key);
        }
        reusableKey.set(key);

        return classes;
    }

    public void put(Class<?> modelClass, Class<?> resourceClass, List<Class<?>> dataClasses) {
        synchronized (cache) {
            cache.put(new MultiClassKey(modelClass, resourceClass), dataClasses);
        }
    }
}
