package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Holds no state, so one shared INSTANCE serves every call to getProfessionsTask.
 */
public final class RealmTaskSingleton implements RealmRepository.TaskFactory {
  public static final RealmTaskSingleton INSTANCE = new RealmTaskSingleton();

  public static RealmRepository.TaskFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.getProfessionsTask(pool, realm);
  }
}
