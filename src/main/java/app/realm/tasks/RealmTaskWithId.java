package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Captures an id for logoutTask. run passes the pool and realm through unchanged.
 */
public final class RealmTaskWithId implements RealmRepository.TaskFactory {
  public final long id;

  public RealmTaskWithId(long id) {
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(long id) {
    return new RealmTaskWithId(id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.logoutTask(id, pool, realm);
  }
}
