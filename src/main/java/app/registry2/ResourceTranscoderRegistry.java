/*
 * Links decoded classes to transcoded classes through an ordered list of entries, each holding a
 * from class, a to class and a ResourceDecoder. register appends an entry and registerFirst
 * prepends one, so prepended entries come first in every result. Both query methods scan the whole
 * list under the registry's lock and return a new list of every match, which is empty when nothing
 * matches.
 */
package app.registry2;

import app.cache.codec.ResourceDecoder;

import java.util.ArrayList;
import java.util.List;

public class ResourceTranscoderRegistry {
    public final List<TranscoderEntry<?, ?>> entries = new ArrayList<>();

    public synchronized <Z, R> void register(ResourceDecoder<Z, R> transcoder, Class<Z> decodedClass,
                                             Class<R> transcodedClass) {
        entries.add(new TranscoderEntry<>(decodedClass, transcodedClass, transcoder));
    }

    public synchronized <Z, R> void registerFirst(ResourceDecoder<Z, R> resourceTranscoder, Class<Z> decodedClass,
                                                  Class<R> transcodedClass) {
        // Inserting at index 0 puts this entry ahead of all earlier ones in both query results.
        entries.add(0, new TranscoderEntry<>(decodedClass, transcodedClass, resourceTranscoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<ResourceDecoder<Z, R>> getTranscoder(Class<Z> decodedClass,
                                                                         Class<R> transcodedClass) {
        List<ResourceDecoder<Z, R>> transcoders = new ArrayList<>();
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(decodedClass, transcodedClass)) {
                transcoders.add((ResourceDecoder<Z, R>) entry.transcoder);
            }
        }
        return transcoders;
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> decodedClass,
                                                                  Class<R> transcodedClass) {
        List<Class<R>> result = new ArrayList<>();
        for (TranscoderEntry<?, ?> entry : entries) {
            if (entry.matches(decodedClass, transcodedClass)) {
                // Adds the entry's own to class, which may be a subtype of the requested class.
                result.add((Class<R>) entry.toClass);
            }
        }
        return result;
    }

    public static class TranscoderEntry<Z, R> {
        public final Class<Z> fromClass;
        public final Class<R> toClass;
        public final ResourceDecoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> fromClass, Class<R> toClass,
                               ResourceDecoder<Z, R> transcoder) {
            this.fromClass = fromClass;
            this.toClass = toClass;
            this.transcoder = transcoder;
        }

        /**
         * Both sides match loosely. The entry accepts the queried from class or its subtypes, and
         * must produce the queried to class or a subtype of it. For example, an entry from Object
         * to String matches a query from Integer to CharSequence.
         */
        public boolean matches(Class<?> fromClass, Class<?> toClass) {
            return this.fromClass.isAssignableFrom(fromClass)
                    && toClass.isAssignableFrom(this.toClass);
        }
    }
}
