/*
 * Wraps an OnboardingModule with OneTapKit and ResourceProvider providers as a Factory of
 * DeepLinkParser, rejecting a null result with a NullPointerException.
 */
package app.di;

import app.navigation2.DeepLinkParser;
import app.realm.tasks.OneTapKit;
import app.resources.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class OnboardingRepositoryFactory implements Factory<DeepLinkParser> {
  public final OnboardingModule module;

  public final Provider<OneTapKit> sessionProvider;

  public final Provider<ResourceProvider> storageProvider;

  public OnboardingRepositoryFactory(OnboardingModule module,
      Provider<OneTapKit> sessionProvider, Provider<ResourceProvider> storageProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public DeepLinkParser get() {
    // Both providers are read on every get, session first and storage second, matching
    // provideRepository's parameter order; checkNotNull guards only the returned parser, not these
    // arguments.
    return Preconditions.checkNotNull(module.provideRepository(sessionProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingRepositoryFactory create(OnboardingModule module,
      Provider<OneTapKit> sessionProvider, Provider<ResourceProvider> storageProvider) {
    return new OnboardingRepositoryFactory(module, sessionProvider, storageProvider);
  }
}
