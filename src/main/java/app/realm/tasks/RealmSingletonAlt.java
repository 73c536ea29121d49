package app.realm.tasks;

import app.api.Response2;
import app.list.ListItem;

import rx.functions.Func3;

/**
 * Stateless adapter to selectSummary. The casts fix the order as ListItem, Response2, Void; a
 * mismatch throws ClassCastException.
 */
public final class RealmSingletonAlt implements Func3 {
  public static final RealmSingletonAlt INSTANCE = new RealmSingletonAlt();

  public static Func3 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two, Object three) {
    return RealmRepository.selectSummary((ListItem) one, (Response2) two, (Void) three);
  }
}
