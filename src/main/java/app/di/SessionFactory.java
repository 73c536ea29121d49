package app.di;

import app.realm.tasks.SessionManager;

import ca.b_2;
import ca.d_2;

public final class SessionFactory implements b_2<SessionManager> {
  public final AppModule module;

  public SessionFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the application for its SessionManager through the module.
   */
  @Override
  public SessionManager get() {
    return d_2.c(module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(AppModule module) {
    return new SessionFactory(module);
  }
}
