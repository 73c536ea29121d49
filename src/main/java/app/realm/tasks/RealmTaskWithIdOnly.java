/*
 * Binds an id so that OneTapKit.getUserTagsTask can be built later from the pool and realm passed
 * to run; create matches the constructor.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithIdOnly implements OneTapKit.TaskFactory {
  public final long id;

  public RealmTaskWithIdOnly(long id) {
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(long id) {
    return new RealmTaskWithIdOnly(id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.getUserTagsTask(id, pool, realm);
  }
}
