package app.realm.tasks;

import app.list.ListItem;

import bg.g_2;

/**
 * Stateless adapter to selectSummaryVoid. The two Void arguments can only ever be null.
 */
public final class RealmSingletonFourth implements g_2 {
  public static final RealmSingletonFourth INSTANCE = new RealmSingletonFourth();

  public static g_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object a(Object one, Object two, Object three) {
    return RealmRepository.selectSummaryVoid((ListItem) one, (Void) two, (Void) three);
  }
}
