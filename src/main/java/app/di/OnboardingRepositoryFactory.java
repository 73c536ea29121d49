package app.di;

import app.navigation2.DeepLinkParser;
import app.realm.tasks.SessionManager;
import app.resources.ResourceProvider;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class OnboardingRepositoryFactory implements b_2<DeepLinkParser> {
  public final OnboardingModule module;

  public final a_2<SessionManager> sessionProvider;

  public final a_2<ResourceProvider> storageProvider;

  public OnboardingRepositoryFactory(OnboardingModule module,
      a_2<SessionManager> sessionProvider, a_2<ResourceProvider> storageProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Resolves both providers on every call and builds a new DeepLinkParser. Java evaluates the
   * arguments left to right, so the session is fetched first.
   */
  @Override
  public DeepLinkParser get() {
    return d_2.c(module.provideRepository(sessionProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OnboardingRepositoryFactory create(OnboardingModule module,
      a_2<SessionManager> sessionProvider, a_2<ResourceProvider> storageProvider) {
    return new OnboardingRepositoryFactory(module, sessionProvider, storageProvider);
  }
}
