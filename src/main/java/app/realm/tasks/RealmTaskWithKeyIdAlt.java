package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Captures a key and an id for getTagSummariesTask and passes them in that order.
 */
public final class RealmTaskWithKeyIdAlt implements RealmRepository.TaskFactory {
  public final String key;

  public final long id;

  public RealmTaskWithKeyIdAlt(String key, long id) {
    this.key = key;
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(String key, long id) {
    return new RealmTaskWithKeyIdAlt(key, id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.getTagSummariesTask(key, id, pool, realm);
  }
}
