/*
 * Describes one named option made of a string key, a default value and an updater that writes a
 * chosen value into a message digest. Identity rests on the key alone, so equals and hashCode
 * ignore the value and the updater. The key's UTF-8 bytes are encoded on first use and then reused
 * by updateDigest, which passes them with the value to the updater.
 */
package app.cache.codec;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * An option identified by its key, with a default value and an updater for the disk cache key.
 */
public final class Option<T> {

  /**
   * Shared no-op updater; an option built with it adds nothing to a digest, whatever value it
   * carries.
   */
  public static final Updater<Object> EMPTY_UPDATER = new Updater<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value,
                       MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  public final T value;
  public final Updater<T> updater;
  public final String key;
  public volatile byte[] keyBytes;

  public Option(String key, T value, Updater<T> updater) {
    // An empty key is rejected here, and a null updater is rejected two lines below.
    this.key = Preconditions.checkNotEmpty(key);
    this.value = value;
    this.updater = Preconditions.checkNotNull(updater);
  }


  public final byte[] getKeyBytes() {
    if (keyBytes == null) {
      keyBytes = key.getBytes(Key.CHARSET);
    }
    return keyBytes;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    // Only keys are compared, so Option.of("k", 1) and Option.of("k", 2) are equal and hash alike;
    // used as map keys, one replaces the other.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  public static <T> Option<T> create(String key, T value,
                                     Updater<T> updater) {
    return new Option<T>(key, value, updater);
  }

  @SuppressWarnings("unchecked")
  public static <T> Updater<T> emptyUpdater() {
    // One untyped instance serves every T; the cast holds because this updater never reads its
    // value.
    return (Updater<T>) EMPTY_UPDATER;
  }

  public static <T> Option<T> forKey(String key) {
    return new Option<>(key, null /*defaultValue*/, Option.<T>emptyUpdater());
  }

  public static <T> Option<T> of(String key, T value) {
    return new Option<>(key, value, Option.<T>emptyUpdater());
  }

  public T getValue() {
    return value;
  }

  public void updateDigest(T value, MessageDigest messageDigest) {
    updater.update(getKeyBytes(), value, messageDigest);
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{"
        + "key='"
        + key
        + '\''
        + '}';
  }

  /**
   * Updates a message digest with an option's key bytes and value.
   */
  public interface Updater<T> {
    /**
     * Update the digest with the given objects.
     */
    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
