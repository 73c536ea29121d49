/*
 * Keeps an ordered list of resource-class and encoder pairs under the registry's lock. Lookups
 * return the first encoder whose registered class is the requested class or one of its supertypes.
 */
package app.registry2;

import app.cache.codec.ResourceEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the resource encoders registered for resource classes.
 */
public class ResourceEncoderRegistry {

    public final List<EncoderEntry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void register(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
        encoders.add(new EncoderEntry<Z>(resourceClass, encoder));
    }

    /**
     * Earlier registrations win. If Object was registered before Bitmap, every Bitmap lookup
     * returns the Object encoder. Returns null when nothing matches.
     */
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
        int size = encoders.size();
        for (int i = 0; i < size; i++) {
            EncoderEntry<?> entry = encoders.get(i);
            if (entry.handles(resourceClass)) {
                //noinspection unchecked
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> resourceClass;
        public final ResourceEncoder<T> encoder;

        public EncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
            this.resourceClass = resourceClass;
            this.encoder = encoder;
        }

        /**
         * True when the queried class is the registered class or a subtype of it.
         */
        public boolean handles(Class<?> resourceClass) {
            return this.resourceClass.isAssignableFrom(resourceClass);
        }
    }
}
