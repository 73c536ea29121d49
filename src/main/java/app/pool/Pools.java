package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.SynchronizedPool;

/**
 * Static methods for creating pools.
 */
public final class Pools {

    /**
     * One shared resetter that ignores its argument, so noResetter can hand it out as any type.
     */
    public static final Resetter<Object> NO_OP_RESETTER =
            new Resetter<Object>() {
                @Override
                public void reset(Object object) {
                    // Do nothing.
                }
            };

    /**
     * Wraps the given pool so that it allocates new instances using the given {@link Factory}
     * when it is empty. Released instances are not reset.
     *
     * @param pool    The pool that caches released instances.
     * @param factory Used to create new instances when needed.
     * @param <T>     The type of object to pool.
     */
    public static <T extends Poolable> Pool<T> createPool(Pool<T> pool, Factory<T> factory) {
        // Poolable instances still have their recycled flag toggled, but their contents are not
        // cleared on release.
        return createPoolWithResetter(pool, factory, Pools.<T>noResetter());
    }

    /**
     * Wraps the given pool so that it allocates new instances using the given {@link Factory}
     * when it is empty and resets instances before they are returned to it.
     *
     * @param pool     The pool that caches released instances.
     * @param factory  Used to create new instances when needed.
     * @param resetter Used to reset instances before they are returned to the pool.
     * @param <T>      The type of object to pool.
     */
    public static <T> Pool<T> createPoolWithResetter(
            Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
        return new ResettingPool<>(pool, factory, resetter);
    }

    /**
     * The unchecked cast is harmless because the shared resetter never reads or changes the
     * object.
     */
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    /**
     * Creates a pool backed by an {@link SimplePool} of the given size.
     */
    public static <T extends Poolable> Pool<T> createSimplePool(int size, Factory<T> factory) {
        return createPool(new SimplePool<T>(size), factory);
    }

    /**
     * Creates a pool backed by an {@link SynchronizedPool} of the given size.
     */
    public static <T extends Poolable> Pool<T> createSynchronizedPool(int size, Factory<T> factory) {
        return createPool(new SynchronizedPool<T>(size), factory);
    }

    public static <T> Pool<List<T>> createDefaultListPool() {
        // Twenty is passed as the size of the backing SynchronizedPool.
        return createListPool(20);
    }

    public static <T> Pool<List<T>> createListPool(int size) {
        // Lists are cleared on release, so a list taken from this pool is always empty, whether
        // new or reused.
        return createPoolWithResetter(new SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        object.clear();
                    }
                });
    }

    /**
     * Wraps another pool and adds a factory fallback, reset-on-release and recycled-flag tracking
     * for Poolable instances.
     */
    public static final class ResettingPool<T> implements Pool<T> {

        public final Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResettingPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        /**
         * Returns an instance from the cache if available, otherwise allocates a new instance using the
         * {@link Factory} given in the constructor.
         */
        @Override
        public T acquire() {
            // A null from the wrapped pool means nothing is cached, so a new instance is made
            // instead.
            T instance = pool.acquire();
            if (instance == null) {
                instance = factory.create();
                // The check skips building the message string when verbose logging is off for this
                // tag.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + instance.getClass());
                }
            }
            // Runs for cached and new instances alike, so throwIfRecycled passes for whoever takes
            // the object now.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(false);
            }
            return instance;
        }

        /**
         * Marks the instance as released, resets it and hands it back to the underlying pool.
         */
        @Override
        public boolean release(T instance) {
            // The flag is set before reset, so any later throwIfRecycled call by the previous
            // holder fails.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            resetter.reset(instance);
            // Returns whatever the wrapped pool reports for accepting the instance.
            return pool.release(instance);
        }
    }

    /**
     * Creates new instances for a pool.
     *
     * @param <T> The type of object the pool allocates.
     */
    public interface Factory<T> {
        /**
         * Returns a new instance.
         */
        T create();
    }

    /**
     * Resets objects before they are returned to a pool.
     *
     * @param <T> The type of object to reset.
     */
    public interface Resetter<T> {

        /**
         * Resets the object in preparation for it to be returned to the pool.
         */
        void reset(T object);
    }

    /**
     * Allows the pool to track whether objects have been released.
     */
    public interface Poolable {

        /**
         * Returns a {@link StateVerifier}.
         */
        StateVerifier getStateVerifier();
    }
}
