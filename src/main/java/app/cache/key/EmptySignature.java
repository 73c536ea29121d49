package app.cache.key;

import app.cache.codec.Key;

import java.security.MessageDigest;

/**
 * An object for an empty signature that does not affect cache keys.
 */
public final class EmptySignature implements Key {
    /**
     * The one shared instance. equals is not overridden, so only the very same object compares
     * equal.
     */
    public static final EmptySignature EMPTY = new EmptySignature();
    /**
     * Returns a single instance of EmptySignature.
     */
    public static EmptySignature getInstance() {
        return EMPTY;
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }

    /**
     * Adds no bytes, so the disk key is unchanged.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
