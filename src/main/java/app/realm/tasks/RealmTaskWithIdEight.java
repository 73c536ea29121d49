package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Captures an id for getTaxHomeBundleTask; pool and realm pass through unchanged.
 */
public final class RealmTaskWithIdEight implements RealmRepository.TaskFactory {
  public final long id;

  public RealmTaskWithIdEight(long id) {
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(long id) {
    return new RealmTaskWithIdEight(id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.getTaxHomeBundleTask(id, pool, realm);
  }
}
