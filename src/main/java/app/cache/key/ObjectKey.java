/*
 * Wraps any non-null object as a cache key whose equality, hash, text and disk-cache digest all
 * come from that object.
 */
package app.cache.key;

import com.bumptech.glide.util.Preconditions;

import app.cache.codec.Key;

import java.security.MessageDigest;

/**
 * A cache key that wraps an arbitrary object.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object object) {
        // Null is rejected here with a NullPointerException, so every later method can use the
        // object without checking it.
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the object's string form, encoded with Key.CHARSET, reaches the digest, so two
        // objects with the same toString give the same disk key even when equals says they differ.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
    }
}
