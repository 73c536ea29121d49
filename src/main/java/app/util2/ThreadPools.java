/*
 * Creates three shared executors when the class loads: an unbounded cached pool, a single worker
 * and a fixed pool.
 */
package app.util2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPools {

  public static ExecutorService cachedPool = Executors.newCachedThreadPool();
  public static ExecutorService singlePool = Executors.newSingleThreadExecutor();
  public static ExecutorService fixedPool = Executors.newFixedThreadPool(getPoolSize());


  public static int getPoolSize() {
    // Two threads per processor plus one, so four processors give 9 threads.
    return getProcessorCount() * 2 + 1;
  }

  public static int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }

}
