package app.injection;

import io.onetap.app.tax.activity.ProfessionActivity;

/**
 * Fills ProfessionActivity's fields; its presenter is made lazily.
 */
public interface ProfessionInjector {
  void inject(ProfessionActivity professionActivity);
}
