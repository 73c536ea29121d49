package app.di;

import app.realm.tasks.SessionManager;
import app.ui.CurrencyFormatter;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class CurrencyFormatterFactory implements b_2<CurrencyFormatter> {
  public final ActivityModule module;

  public final a_2<SessionManager> sessionProvider;

  public CurrencyFormatterFactory(ActivityModule module, a_2<SessionManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Reads the session on every call, so each formatter reflects the current user's locale and
   * currency at that moment.
   */
  @Override
  public CurrencyFormatter get() {
    return d_2.c(module.provideCurrencyFormatter(sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CurrencyFormatterFactory create(ActivityModule module,
      a_2<SessionManager> sessionProvider) {
    return new CurrencyFormatterFactory(module, sessionProvider);
  }
}
