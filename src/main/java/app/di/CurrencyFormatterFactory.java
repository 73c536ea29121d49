/*
 * Wraps an ActivityModule and a OneTapKit provider as a Factory of CurrencyFormatter, rejecting a
 * null result with a NullPointerException.
 */
package app.di;

import app.realm.tasks.OneTapKit;
import app.ui.CurrencyFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurrencyFormatterFactory implements Factory<CurrencyFormatter> {
  public final ActivityModule module;

  public final Provider<OneTapKit> sessionProvider;

  public CurrencyFormatterFactory(ActivityModule module, Provider<OneTapKit> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CurrencyFormatter get() {
    // The session is fetched from its provider on every get, so the formatter follows whichever
    // user is current at that call.
    return Preconditions.checkNotNull(module.provideCurrencyFormatter(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CurrencyFormatterFactory create(ActivityModule module,
      Provider<OneTapKit> sessionProvider) {
    return new CurrencyFormatterFactory(module, sessionProvider);
  }
}
