package app.realm.tasks;

import app.api.Response2;
import app.list.ListItem;

import bg.g_2;

/**
 * Stateless adapter to selectSummary. The casts fix the order as ListItem, Response2, Void; a
 * mismatch throws ClassCastException.
 */
public final class RealmSingletonAlt implements g_2 {
  public static final RealmSingletonAlt INSTANCE = new RealmSingletonAlt();

  public static g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object one, Object two, Object three) {
    return RealmRepository.selectSummary((ListItem) one, (Response2) two, (Void) three);
  }
}
