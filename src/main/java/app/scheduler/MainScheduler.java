package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import app.plugins.SchedulerPlugins;
import io.reactivex.Scheduler;

public final class MainScheduler {

  public static final Scheduler MAIN_THREAD =
      SchedulerPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
          // The holder is read only when this callable runs, so the Handler is not created until
          // the plugin asks for it.
          return MainSchedulerHolder.mainThread;
        }
      });

  public static Scheduler getScheduler() {
    // MAIN_THREAD passes through the plugin hook on every call, and callers get whatever that hook
    // returns.
    return SchedulerPlugins.onMainThreadScheduler(MAIN_THREAD);
  }

  // Holds the scheduler that posts work to the main looper; created when first accessed.
  public static final class MainSchedulerHolder {

    public static final Scheduler mainThread = new HandlerScheduler(new Handler(Looper.getMainLooper()));

  }
}
