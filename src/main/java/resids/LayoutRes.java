package resids;

/**
 * Holds a single integer constant for a layout resource.
 */
public final class LayoutRes {
  public static final int layout0 = 2131558402;
}
