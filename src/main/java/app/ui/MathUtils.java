package app.ui;

/**
 * Contains some useful math manipulations.
 */
public final class MathUtils {

  /**
   * Ensures that the min <= value <= max. If the value is less than min, this returns min. If it is
   * greater than max, this returns max. Otherwise, it returns value.
   *
   * @param value the value to be clamped
   * @param min the lower bound
   * @param max the upper bound
   * @return the "clamped" value
   */
  public static int clamp(int value, int min, int max) {
    // If min exceeds max, a value below min returns min, so the result can then exceed max.
    return value < min ? min : (value > max ? max : value);
  }
}
