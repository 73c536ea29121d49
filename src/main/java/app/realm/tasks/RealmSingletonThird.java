package app.realm.tasks;

import results.Response2;
import app.receipts.ReceiptApplication;

import rx.functions.Func2;

/**
 * Stateless adapter to withReceiptsLoaded. Arguments must arrive as Response2 then ReceiptApplication, or the
 * casts throw.
 */
public final class RealmSingletonThird implements Func2 {
  public static final RealmSingletonThird INSTANCE = new RealmSingletonThird();

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two) {
    return OneTapKit.withReceiptsLoaded((Response2) one, (ReceiptApplication) two);
  }
}
