/*
 * Supplies an RxJava scheduler that runs work on the Android main looper, routing it through
 * RxAndroidPlugins so installed hooks can replace it.
 */
package app.scheduler;

import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainScheduler {

  /**
   * initMainThreadScheduler invokes the callable unless an init handler supplies its own
   * scheduler, so the holder class is only loaded when it is actually needed.
   */
  public static final Scheduler MAIN_THREAD =
      RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
          return MainSchedulerHolder.mainThread;
        }
      });

  public static Scheduler getScheduler() {
    // The hook is applied on each call, so a main-thread handler installed later still takes
    // effect.
    return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  // Holds the scheduler that posts work to the main looper; created when first accessed.
  public static final class MainSchedulerHolder {

    public static final Scheduler mainThread = AndroidSchedulers.from(Looper.getMainLooper());

  }
}
