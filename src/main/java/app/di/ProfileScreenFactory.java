/*
 * Wraps a ProfileModule and four providers as a Factory of the profile presenter. get reads each
 * provider, passes the values to provideScreen and throws a NullPointerException if the presenter
 * is null.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.dialog.DialogSpec;
import app.errors.ExceptionMapper;
import app.invoice.ProfileContract;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProfileScreenFactory implements Factory<ProfileContract<DialogSpec>> {
  public final ProfileModule module;

  /**
   * One provider for each parameter of ProfileModule.provideScreen, read afresh on every get.
   */
  public final Provider<OneTapKit> sessionProvider;

  public final Provider<ResourceProvider> storageProvider;

  public final Provider<AnalyticsEvents> taxServiceProvider;

  public final Provider<ExceptionMapper> errorHandlerProvider;

  /**
   * Only stores the module and the providers; no provider is read at construction.
   */
  public ProfileScreenFactory(ProfileModule module, Provider<OneTapKit> sessionProvider,
      Provider<ResourceProvider> storageProvider, Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.taxServiceProvider = taxServiceProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ProfileContract<DialogSpec> get() {
    // Each get reads session, storage, analytics and error providers once, in that order, and
    // builds a new presenter; only the returned presenter is null-checked.
    return Preconditions.checkNotNull(module.provideScreen(sessionProvider.get(), storageProvider.get(), taxServiceProvider.get(), errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that takes the same parameters in the same order.
   */
  public static ProfileScreenFactory create(ProfileModule module,
      Provider<OneTapKit> sessionProvider, Provider<ResourceProvider> storageProvider,
      Provider<AnalyticsEvents> taxServiceProvider,
      Provider<ExceptionMapper> errorHandlerProvider) {
    return new ProfileScreenFactory(module, sessionProvider, storageProvider, taxServiceProvider, errorHandlerProvider);
  }
}
