/*
 * Wraps an OnboardingModule as a Factory of AppUpdateChecker; get delegates to provideNavigator
 * and rejects a null result with a NullPointerException.
 */
package app.di;

import app.playstore.AppUpdateChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingNavigatorFactory implements Factory<AppUpdateChecker> {
  public final OnboardingModule module;

  public OnboardingNavigatorFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateChecker get() {
    // Each call returns a new PlayAppUpdateChecker, since the module builds one per call.
    return Preconditions.checkNotNull(module.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingNavigatorFactory create(OnboardingModule module) {
    return new OnboardingNavigatorFactory(module);
  }
}
