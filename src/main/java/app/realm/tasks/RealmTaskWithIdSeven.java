/*
 * Binds an id so that OneTapKit.getTaxApplicationTask can be built later from the pool and realm
 * passed to run; create matches the constructor.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithIdSeven implements OneTapKit.TaskFactory {
  public final long id;

  public RealmTaskWithIdSeven(long id) {
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(long id) {
    return new RealmTaskWithIdSeven(id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.getTaxApplicationTask(id, pool, realm);
  }
}
