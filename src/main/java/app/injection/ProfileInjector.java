package app.injection;

import io.onetap.app.tax.activity.ProfileActivity;

/**
 * Fills ProfileActivity's fields; its presenter is made lazily.
 */
public interface ProfileInjector {
  void inject(ProfileActivity profileActivity);
}
