/*
 * Holds a single integer constant for an array resource.
 */
package resids;

public final class ArrayRes {
  public static final int array0 = 2130968802;
}
