package app.di;

import app.prefs.UserStore;

import ca.b_2;
import ca.d_2;

public final class EnvironmentFactory implements b_2<UserStore> {
  public final AppModule module;

  public EnvironmentFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserStore get() {
    // Each call creates a new SharedPreferencesUserStore over the application.
    return d_2.c(module.provideEnvironment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EnvironmentFactory create(AppModule module) {
    return new EnvironmentFactory(module);
  }
}
