/*
 * Provides argument checks, null-tolerant equality with a shared reusable predicate, and three-way
 * comparisons for ints and longs.
 */
package app.util;

import java.util.Objects;

import io.reactivex.functions.BiPredicate;

public final class Utils {

  public static <T> T requireNonNull(T in, String message) {
    return Objects.requireNonNull(in, message);
  }

  public static int checkPositive(int height, String argumentName) {
    // Zero is rejected too: a value of 0 for "height" gives the message "height > 0 required but
    // it was 0".
    if (height <= 0) {
      throw new IllegalArgumentException(argumentName + " > 0 required but it was " + height);
    }
    return height;
  }

  public static boolean equal(Object a, Object b) {
    // Two nulls are equal, and a null compared with any non-null value is not.
    return a == b || (a != null && a.equals(b));
  }

  @SuppressWarnings("unchecked")
  public static <T> BiPredicate<T, T> equalsPredicate() {
    // One instance serves every T, because its test method accepts any Objects.
    return (BiPredicate<T, T>) EQUALS_PREDICATE;
  }

  public static final BiPredicate<Object, Object> EQUALS_PREDICATE = new EqualsPredicate();

  public static final class EqualsPredicate implements BiPredicate<Object, Object> {

    @Override public boolean test(Object t1, Object t2) {
      return equal(t1, t2);
    }
  }

  public static int compareInts(int x, int y) {
    // Returns only -1, 0 or 1, with no subtraction that could overflow.
    return (x < y) ? -1 : ((x == y) ? 0 : 1);
  }

  public static int compareLongs(long x, long y) {
    return (x < y) ? -1 : ((x == y) ? 0 : 1);
  }
}
