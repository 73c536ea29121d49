/*
 * Binds an id so that OneTapKit.unlinkAccountantTask can be built later from the pool and realm
 * passed to run; create matches the constructor.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithIdThree implements OneTapKit.TaskFactory {
  public final long id;

  public RealmTaskWithIdThree(long id) {
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(long id) {
    return new RealmTaskWithIdThree(id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.unlinkAccountantTask(id, pool, realm);
  }
}
