package app.di;

import app.analytics.AnalyticsEvents;
import app.prefs.UserStore;

import ca.b_2;
import ca.d_2;
import ue.a_2;

public final class TaxServiceFactory implements b_2<AnalyticsEvents> {
  public final AppModule module;

  public final a_2<UserStore> environmentProvider;

  public TaxServiceFactory(AppModule module, a_2<UserStore> environmentProvider) {
    this.module = module;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public AnalyticsEvents get() {
    // Fetches the user store on every call and builds a new analytics tracker with it.
    return d_2.c(module.provideTaxService(environmentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TaxServiceFactory create(AppModule module,
      a_2<UserStore> environmentProvider) {
    return new TaxServiceFactory(module, environmentProvider);
  }
}
