package app.di;

import android.app.Activity;

import ca.b_2;
import ca.d_2;

/**
 * Provides the module's activity, so every call yields that same object, passed through d_2.c.
 */
public final class OnboardingActivityFactory implements b_2<Activity> {
  public final OnboardingModule module;

  public OnboardingActivityFactory(OnboardingModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return d_2.c(module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingActivityFactory create(OnboardingModule module) {
    return new OnboardingActivityFactory(module);
  }
}
