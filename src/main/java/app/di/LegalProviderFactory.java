/*
 * Wraps LegalActivityModule as a Factory. Each get draws one instance from each of three providers
 * and forwards them to provideLegalState in the order repository, config, client. The module and
 * providers sit in final fields set at construction, so a given factory always feeds the same
 * module from the same sources.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.invoice.TabContract;
import app.realm.tasks.OneTapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.resources.ResourceProvider;

public final class LegalProviderFactory implements Factory<TabContract<app.dialog.Transform>> {
  public final LegalActivityModule module;

  public final Provider<OneTapKit> repositoryProvider;

  public final Provider<ResourceProvider> configProvider;

  public final Provider<AnalyticsEvents> clientProvider;

  public LegalProviderFactory(
      LegalActivityModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<AnalyticsEvents> clientProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.configProvider = configProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public TabContract<app.dialog.Transform> get() {
    // Java evaluates the three get calls left to right, so a provider that throws stops the later
    // ones and the module. A null presenter throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideLegalState(repositoryProvider.get(), configProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LegalProviderFactory create(
      LegalActivityModule module,
      Provider<OneTapKit> repositoryProvider,
      Provider<ResourceProvider> configProvider,
      Provider<AnalyticsEvents> clientProvider) {
    return new LegalProviderFactory(module, repositoryProvider, configProvider, clientProvider);
  }
}
