package app.realm.tasks;

import results.Response2;
import app.tax.TaxApplication;

import rx.functions.Func3;

/**
 * Stateless adapter to withTagsLoaded. The casts fix the order as TaxApplication, Response2, Void; a
 * mismatch throws ClassCastException.
 */
public final class RealmSingletonAlt implements Func3 {
  public static final RealmSingletonAlt INSTANCE = new RealmSingletonAlt();

  public static Func3 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two, Object three) {
    return OneTapKit.withTagsLoaded((TaxApplication) one, (Response2) two, (Void) three);
  }
}
