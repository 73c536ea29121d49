package app.injection;

import io.onetap.app.tax.fragment.main.RecentsFragment;

/**
 * Fills RecentsFragment's fields, giving it a new presenter per call.
 */
public interface RecentsInjector {
  void inject(RecentsFragment fragment);
}
