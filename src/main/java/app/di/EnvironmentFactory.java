/*
 * Wraps an AppModule as a Factory of UserStore; get delegates to provideEnvironment and rejects a
 * null result with a NullPointerException.
 */
package app.di;

import app.prefs.UserStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory implements Factory<UserStore> {
  public final AppModule module;

  public EnvironmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserStore get() {
    // Each call builds a new SharedPreferencesUserStore.
    return Preconditions.checkNotNull(module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvironmentFactory create(AppModule module) {
    return new EnvironmentFactory(module);
  }
}
