package resids;

/**
 * Holds three integer constants for color resources.
 */
public final class ColorRes {
  public static final int color0 = 2131100106;

  public static final int color1 = 2131100108;

  public static final int color2 = 2131100110;
}
