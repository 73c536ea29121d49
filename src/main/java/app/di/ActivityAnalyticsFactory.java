package app.di;

import app.tracking.ActivityAnalytics;

import ca.b_2;
import ca.d_2;

public abstract class ActivityAnalyticsFactory implements b_2<ActivityAnalytics> {
  /**
   * Static, so it calls the given module directly with no factory instance.
   */
  public static ActivityAnalytics provideAnalytics(ActivityModule instance) {
    return d_2.c(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
