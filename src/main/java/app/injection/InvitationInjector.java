/*
 * Declares the one method that supplies an InvitationActivity's dependencies.
 */
package app.injection;

import io.onetap.app.tax.activity.InvitationActivity;

public interface InvitationInjector {
  void injectInvitationActivity(InvitationActivity activity);
}
