package app.di;

import app.realm.tasks.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<SessionManager> {
  public final AppModule module;

  public SessionFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the application for its SessionManager through the module.
   */
  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(AppModule module) {
    return new SessionFactory(module);
  }
}
