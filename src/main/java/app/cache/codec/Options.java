/*
 * Maps each Option to its chosen value and serves as a Key: two Options are equal when their maps
 * are equal, and the disk cache digest is built by letting each entry's option write its own
 * value.
 */
package app.cache.codec;

import java.security.MessageDigest;
import java.util.Map;

import androidx.collection.ArrayMap;

/**
 * Maps options to the values set for them.
 */
public final class Options implements Key {

  public final ArrayMap<Option<?>, Object> values = new ArrayMap<>();

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (Map.Entry<Option<?>, Object> entry : values.entrySet()) {
      updateEntry(entry.getKey(), entry.getValue(), messageDigest);
    }
  }

  @SuppressWarnings("unchecked")
  public static <T> void updateEntry(
          Option<T> option, Object value, MessageDigest md) {
    // The unchecked cast relies on put having paired each option with a value of its own type.
    option.updateDigest((T) value, md);
  }

  @SuppressWarnings({"unchecked", "TypeParameterUnusedInFormals"})
  public <T> T get(Option<T> option) {
    // containsKey decides here, so a value put explicitly as null comes back as null; only an
    // absent option falls back to its default.
    return values.containsKey(option) ? (T) values.get(option) : option.getValue();
  }

  public void putAll(Options other) {
    // Entries from other overwrite any value already held for an equal option key.
    values.putAll((Map<Option<?>, Object>) other.values);
  }

  public <T> Options put(Option<T> option, T value) {
    values.put(option, value);
    return this;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{"
        + "values=" + values
        + '}';
  }
}
