/*
 * Hooks RepositoryModule's provideRepository into the Factory interface. The constructor stores
 * the module and three providers. Each get draws a OneTapKit, an ExceptionMapper and an
 * AnalyticsEvents, passes them in that order, and returns the TaxScreenContract. It throws if the
 * module returned null.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.errors.ExceptionMapper;
import app.invoice.TaxScreenContract;
import app.realm.tasks.OneTapKit;
import app.dialog.ImageStateUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<TaxScreenContract<ImageStateUpdate>> {
  public final RepositoryModule module;

  public final Provider<OneTapKit> repositoryProvider;

  /**
   * Carries the ExceptionMapper that becomes errorMapper; clientProvider carries the
   * AnalyticsEvents that becomes analytics.
   */
  public final Provider<ExceptionMapper> storeProvider;

  public final Provider<AnalyticsEvents> clientProvider;

  public RepositoryProviderFactory(
      RepositoryModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<AnalyticsEvents> clientProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TaxScreenContract<ImageStateUpdate> get() {
    // Nothing is memoized, so two get calls ask the module for two presenters.
    return Preconditions.checkNotNull(
        module.provideRepository(repositoryProvider.get(), storeProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryProviderFactory create(
      RepositoryModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ExceptionMapper> storeProvider,
      Provider<AnalyticsEvents> clientProvider) {
    return new RepositoryProviderFactory(module, repositoryProvider, storeProvider, clientProvider);
  }
}
