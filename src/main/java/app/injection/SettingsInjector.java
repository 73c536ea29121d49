package app.injection;

import io.onetap.app.tax.fragment.main.SettingsFragment;

/**
 * Fills SettingsFragment's fields, giving it a new presenter per call.
 */
public interface SettingsInjector {
  void inject(SettingsFragment settingsFragment);
}
