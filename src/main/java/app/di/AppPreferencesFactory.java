/*
 * Wraps an AppModule as a Factory of NetworkClient; get delegates to providePreferences and
 * rejects a null result with a NullPointerException.
 */
package app.di;

import app.network.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppPreferencesFactory implements Factory<NetworkClient> {
  public final AppModule module;

  public AppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NetworkClient get() {
    // Each call builds a new NetworkClient over the application.
    return Preconditions.checkNotNull(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppPreferencesFactory create(AppModule module) {
    return new AppPreferencesFactory(module);
  }
}
