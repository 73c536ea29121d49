package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Captures an id for unlinkAccountantTask; pool and realm pass through unchanged.
 */
public final class RealmTaskWithIdThree implements RealmRepository.TaskFactory {
  public final long id;

  public RealmTaskWithIdThree(long id) {
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(long id) {
    return new RealmTaskWithIdThree(id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.unlinkAccountantTask(id, pool, realm);
  }
}
