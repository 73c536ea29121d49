/*
 * Supplies the application's OneTapKit through AppModule.provideSession, and throws a
 * NullPointerException with a message if the application returns none.
 */
package app.di;

import app.realm.tasks.OneTapKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionFactory implements Factory<OneTapKit> {
  public final AppModule module;

  /**
   * Holds only the module; the session itself is never cached in this factory.
   */
  public SessionFactory(AppModule module) {
    this.module = module;
  }

  /**
   * Each call asks the application for its OneTapKit through the module.
   */
  @Override
  public OneTapKit get() {
    return Preconditions.checkNotNull(module.provideSession(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionFactory create(AppModule module) {
    return new SessionFactory(module);
  }
}
