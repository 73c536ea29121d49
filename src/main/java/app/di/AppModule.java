/*
 * Builds application-wide objects from the held TaxApplication: preference and resource access,
 * the network client, analytics, error mapping and the Intercom manager. Branch, Picasso and the
 * OneTapKit are existing shared instances handed back rather than built. provideErrorHandler and
 * provideTaxService take their inputs as parameters, so the ResourceProvider and UserStore come
 * from whoever calls them.
 */
package app.di;

import app.analytics.AnalyticsEvents;
import app.analytics.AnalyticsTracker;
import app.analytics.IntercomManager;
import app.errors.ExceptionMapper;
import app.network.NetworkClient;
import app.realm.tasks.OneTapKit;
import app.resources.AndroidResourceProvider;
import app.resources.ResourceProvider;
import app.prefs.SharedPreferencesUserStore;
import app.prefs.UserStore;

import com.squareup.picasso.Picasso;

import io.branch.referral.Branch;
import io.onetap.app.tax.R;
import io.onetap.app.tax.TaxApplication;
import io.onetap.app.tax.errors.DialogErrorMapper;

public class AppModule {
  public TaxApplication app;

  public AppModule(TaxApplication application) {
    this.app = application;
  }

  public IntercomManager provideIntercomService() {
    IntercomManager intercomManager = new IntercomManager();
    // The key and app id are read from string resources and the manager is initialized before it
    // is returned, so callers get a ready instance; each call initializes a new one.
    intercomManager.initialize(app, app.getString(R.string.intercom_api_key), app.getString(R.string.intercom_app_id));
    return intercomManager;
  }

  public Branch provideBranch() {
    // Branch's shared instance is returned, so every caller sees the same object.
    return Branch.getInstance();
  }

  public NetworkClient providePreferences() {
    return new NetworkClient(app);
  }

  public ExceptionMapper provideErrorHandler(ResourceProvider storage) {
    return new DialogErrorMapper(storage);
  }

  /**
   * Hands out the application's own OneTapKit rather than constructing one.
   */
  public OneTapKit provideSession() {
    return app.getNetComponent();
  }

  public Picasso providePicasso() {
    // Picasso.get returns the library's global instance rather than a new one.
    return Picasso.get();
  }

  public UserStore provideEnvironment() {
    return new SharedPreferencesUserStore(app);
  }

  public ResourceProvider provideStorage() {
    return new AndroidResourceProvider(app);
  }

  public AnalyticsEvents provideTaxService(UserStore environment) {
    // The tracker is given the application context rather than the application object itself,
    // together with the supplied UserStore.
    return new AnalyticsTracker(app.getApplicationContext(), environment);
  }
}
