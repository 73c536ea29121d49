package app.realm.tasks;

import app.api.Response2;
import app.data.Profile;

import rx.functions.Func2;

/**
 * Stateless adapter to selectProfile. Arguments must arrive as Response2 then Profile, or the
 * casts throw.
 */
public final class RealmSingletonThird implements Func2 {
  public static final RealmSingletonThird INSTANCE = new RealmSingletonThird();

  public static Func2 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object one, Object two) {
    return RealmRepository.selectProfile((Response2) one, (Profile) two);
  }
}
