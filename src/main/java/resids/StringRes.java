package resids;

/**
 * Holds two integer constants for string resources.
 */
public final class StringRes {
  public static final int string0 = 2131886903;

  public static final int string1 = 2131886949;
}
