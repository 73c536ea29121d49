/*
 * Binds an id so that OneTapKit.getOnboardingOptionsTask can be built later from the pool and
 * realm passed to run; create matches the constructor.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithIdFour implements OneTapKit.TaskFactory {
  public final long id;

  public RealmTaskWithIdFour(long id) {
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(long id) {
    return new RealmTaskWithIdFour(id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.getOnboardingOptionsTask(id, pool, realm);
  }
}
