package app.injection;

import io.onetap.app.tax.activity.OnboardingActivity;

/**
 * Fills OnboardingActivity's fields; its presenter is made lazily, once per activity.
 */
public interface OnboardingInjector {
  void inject(OnboardingActivity onboardingActivity);
}
