package app.di;

import app.analytics.IntercomManager;

import ca.b_2;
import ca.d_2;

public final class IntercomFactory implements b_2<IntercomManager> {
  public final AppModule module;

  public IntercomFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call yields a new IntercomManager and repeats its initialization.
   */
  @Override
  public IntercomManager get() {
    return d_2.c(module.provideIntercomService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntercomFactory create(AppModule module) {
    return new IntercomFactory(module);
  }
}
