/*
 * Supplies ActivityAnalytics by asking the given ActivityModule for one, and throws a
 * NullPointerException with a message if the module returns null.
 */
package app.di;

import app.tracking.ActivityAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ActivityAnalyticsFactory implements Factory<ActivityAnalytics> {
  public static ActivityAnalytics provideAnalytics(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
