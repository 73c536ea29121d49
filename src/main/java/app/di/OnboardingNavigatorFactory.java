package app.di;

import app.playstore.AppUpdateChecker;

import ca.b_2;
import ca.d_2;

public final class OnboardingNavigatorFactory implements b_2<AppUpdateChecker> {
  public final OnboardingModule module;

  public OnboardingNavigatorFactory(OnboardingModule module) {
    this.module = module;
  }

  /**
   * Takes no dependencies. Each call yields a new PlayAppUpdateChecker from the module.
   */
  @Override
  public AppUpdateChecker get() {
    return d_2.c(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingNavigatorFactory create(OnboardingModule module) {
    return new OnboardingNavigatorFactory(module);
  }
}
