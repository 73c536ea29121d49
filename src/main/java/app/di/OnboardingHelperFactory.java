package app.di;

import android.app.Activity;

import app.logging.AnalyticsLogger;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class OnboardingHelperFactory implements b_2<AnalyticsLogger> {
  public final OnboardingModule module;

  public final a_2<Activity> activityProvider;

  public OnboardingHelperFactory(OnboardingModule module, a_2<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The Activity comes from its own provider rather than the module, so it is whatever that
   * binding supplies.
   */
  @Override
  public AnalyticsLogger get() {
    return d_2.c(module.provideHelper(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingHelperFactory create(OnboardingModule module,
      a_2<Activity> activityProvider) {
    return new OnboardingHelperFactory(module, activityProvider);
  }
}
