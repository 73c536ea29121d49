package app.realm.tasks;

import app.list.ListItem;

import rx.functions.Func3;

/**
 * Stateless adapter to selectSummaryVoid. The two Void arguments can only ever be null.
 */
public final class RealmSingletonFourth implements Func3 {
  public static final RealmSingletonFourth INSTANCE = new RealmSingletonFourth();

  public static Func3 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two, Object three) {
    return RealmRepository.selectSummaryVoid((ListItem) one, (Void) two, (Void) three);
  }
}
