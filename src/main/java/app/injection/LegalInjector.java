/*
 * Declares the one method that supplies a LegalActivity's dependencies.
 */
package app.injection;

import io.onetap.app.tax.activity.LegalActivity;

public interface LegalInjector {
  void injectLegalActivity(LegalActivity legalActivity);
}
