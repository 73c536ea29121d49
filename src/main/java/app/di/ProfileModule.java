/*
 * Builds the profile screen's presenter as a ProfilePresenter over DialogSpec from the session,
 * resources, analytics and error mapper. The held activity is not passed to it.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.DialogSpec;
import app.errors.ExceptionMapper;
import app.invoice.ProfileContract;
import app.invoice.ProfilePresenter;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;

import io.onetap.app.tax.activity.ProfileActivity;

public class ProfileModule {
  public ProfileActivity activity;

  public ProfileModule(ProfileActivity activity) {
    this.activity = activity;
  }

  public ProfileContract<DialogSpec> provideScreen(OneTapKit sessionProvider,
      ResourceProvider storage, AnalyticsEvents taxService, ExceptionMapper errorProvider) {
    // Arguments reach ProfilePresenter in the order they were received, and a new presenter is
    // built on every call.
    return new ProfilePresenter(sessionProvider, storage, taxService,
        errorProvider);
  }
}
