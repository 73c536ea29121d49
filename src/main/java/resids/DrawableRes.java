package resids;

/**
 * Holds four integer constants for drawable resources, numbered by index.
 */
public final class DrawableRes {
  public static final int drawable0 = 2131231242;

  public static final int drawable1 = 2131231246;

  public static final int drawable2 = 2131231247;

  public static final int drawable3 = 2131231248;
}
