package app.cache.key;

import gb.h_2;

import app.cache.codec.b_2;

import java.security.MessageDigest;

/**
 * A cache key that wraps an arbitrary object.
 */
public final class ObjectKey implements b_2 {
    public final Object object;

    /**
     * Equality, hash and disk key all derive from the wrapped object.
     */
    public ObjectKey(Object object) {
        this.object = h_2.d(object);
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
        // The disk key uses toString, so equal objects must print the same text and unequal ones
        // different text.
        messageDigest.update(object.toString().getBytes(b_2.a));
    }
}
