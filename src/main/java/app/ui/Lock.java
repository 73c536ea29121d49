/*
 * Holds one shared object that callers can synchronize on as a monitor.
 */
package app.ui;

public final class Lock {

  public static final Object lock = new Object();
}
