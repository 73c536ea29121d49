package app.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's activity, so every call yields that same object, passed through checkNotNull.
 */
public final class OnboardingActivityFactory implements Factory<Activity> {
  public final OnboardingModule module;

  public OnboardingActivityFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingActivityFactory create(OnboardingModule module) {
    return new OnboardingActivityFactory(module);
  }
}
