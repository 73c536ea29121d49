/*
 * Wraps an AppModule as a Factory of IntercomManager; get delegates to provideIntercomService and
 * rejects a null result with a NullPointerException.
 */
package app.di;

import app.analytics.IntercomManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntercomFactory implements Factory<IntercomManager> {
  public final AppModule module;

  public IntercomFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public IntercomManager get() {
    // Every get creates and initializes a new IntercomManager through the module.
    return Preconditions.checkNotNull(module.provideIntercomService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static IntercomFactory create(AppModule module) {
    return new IntercomFactory(module);
  }
}
