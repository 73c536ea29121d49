package app.di;

import app.network.NetworkClient;

import ca.b_2;
import ca.d_2;

public final class AppPreferencesFactory implements b_2<NetworkClient> {
  public final AppModule module;

  public AppPreferencesFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call builds a new NetworkClient over the module's application.
   */
  @Override
  public NetworkClient get() {
    return d_2.c(module.providePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppPreferencesFactory create(AppModule module) {
    return new AppPreferencesFactory(module);
  }
}
