/*
 * Keeps an ordered list of data-class and encoder pairs. Lookups return the first encoder whose
 * class is the requested class or one of its supertypes. Both methods synchronize on the registry,
 * so registrations and lookups from different threads do not interleave.
 */
package app.registry2;

import app.cache.codec.FileEncoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the encoders registered for data classes.
 */
public class DataEncoderRegistry {

    public final List<EncoderEntry<?>> entries = new ArrayList<>();

    public synchronized <T> void register(Class<T> dataClass, FileEncoder<T> encoder) {
        entries.add(new EncoderEntry<T>(dataClass, encoder));
    }

    /**
     * Registration order decides overlaps. If Object was registered before String, a String lookup
     * gets the Object encoder. Returns null when no entry matches.
     */
    public synchronized <T> FileEncoder<T> getEncoder(Class<T> dataClass) {
        for (EncoderEntry<?> entry : entries) {
            if (entry.handles(dataClass)) {
                //noinspection unchecked
                return (FileEncoder<T>) entry.encoder;
            }
        }
        return null;
    }

    public static final class EncoderEntry<T> {
        public final Class<T> dataClass;
        public final FileEncoder<T> encoder;

        public EncoderEntry(Class<T> dataClass, FileEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        public boolean handles(Class<?> dataClass) {
            return this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
