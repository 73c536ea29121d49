package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Captures an id for getUserTagsTask; pool and realm pass through.
 */
public final class RealmTaskWithIdOnly implements RealmRepository.TaskFactory {
  public final long id;

  public RealmTaskWithIdOnly(long id) {
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(long id) {
    return new RealmTaskWithIdOnly(id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.getUserTagsTask(id, pool, realm);
  }
}
