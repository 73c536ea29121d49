/*
 * Wraps an OnboardingModule and an Activity provider as a Factory of AnalyticsLogger, rejecting a
 * null result with a NullPointerException.
 */
package app.di;

import android.app.Activity;

import app.tracking.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingHelperFactory implements Factory<AnalyticsLogger> {
  public final OnboardingModule module;

  public final Provider<Activity> activityProvider;

  public OnboardingHelperFactory(OnboardingModule module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public AnalyticsLogger get() {
    // The activity is taken from the provider on each get rather than from the module's own field,
    // so the logger wraps whatever Activity that provider supplies.
    return Preconditions.checkNotNull(module.provideHelper(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingHelperFactory create(OnboardingModule module,
      Provider<Activity> activityProvider) {
    return new OnboardingHelperFactory(module, activityProvider);
  }
}
