package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

/**
 * Captures an id for listSubscriptionsTask; pool and realm pass through unchanged.
 */
public final class RealmTaskWithIdFive implements OneTapKit.TaskFactory {
  public final long id;

  public RealmTaskWithIdFive(long id) {
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(long id) {
    return new RealmTaskWithIdFive(id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.listSubscriptionsTask(id, pool, realm);
  }
}
