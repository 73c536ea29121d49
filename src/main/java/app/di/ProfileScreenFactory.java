package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.DialogSpec;
import app.errors.ExceptionMapper;
import app.invoice.ProfileContract;
import app.realm.tasks.SessionManager;
import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;
import ue.a_2;

/**
 * Supplies the profile presenter from session, resource, analytics and error-mapper providers.
 */
public final class ProfileScreenFactory implements b_2<ProfileContract<DialogSpec>> {
  public final ProfileModule module;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<ResourceProvider> storageProvider;

  public final a_2<AnalyticsEvents> taxServiceProvider;

  public final a_2<ExceptionMapper> errorHandlerProvider;

  /**
   * The four provider types all differ, so a misordered argument fails to compile.
   */
  public ProfileScreenFactory(ProfileModule module, a_2<SessionManager> sessionProvider,
      a_2<ResourceProvider> storageProvider, a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Resolves all four providers on every call, left to right, and builds a new presenter.
   */
  @Override
  public ProfileContract<DialogSpec> get() {
    return d_2.c(module.provideScreen(sessionProvider.get(), storageProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileScreenFactory create(ProfileModule module,
      a_2<SessionManager> sessionProvider, a_2<ResourceProvider> storageProvider,
      a_2<AnalyticsEvents> taxServiceProvider,
      a_2<ExceptionMapper> errorHandlerProvider) {
    return new ProfileScreenFactory(module, sessionProvider, storageProvider, taxServiceProvider, errorHandlerProvider);
  }
}
