package app.realm.tasks;

import app.tax.TaxApplication;

import rx.functions.Func3;

/**
 * Stateless adapter to withBundlesLoaded. The two Void arguments can only ever be null.
 */
public final class RealmSingletonFourth implements Func3 {
  public static final RealmSingletonFourth INSTANCE = new RealmSingletonFourth();

  public static Func3 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two, Object three) {
    return OneTapKit.withBundlesLoaded((TaxApplication) one, (Void) two, (Void) three);
  }
}
