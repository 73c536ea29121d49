package resids;

/**
 * Holds two integer constants for dimension resources.
 */
public final class DimenRes {
  public static final int dimen0 = 2131165886;

  public static final int dimen1 = 2131165887;
}
