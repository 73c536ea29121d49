package app.realm.tasks;

import app.model.User;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Binds a repository and a user for updateMeTask, which receives them ahead of the pool and realm
 * given to run.
 */
public final class RealmTaskWithRecord implements RealmRepository.TaskFactory {
  public final RealmRepository repository;

  public final User user;

  public RealmTaskWithRecord(RealmRepository repository, User user) {
    this.repository = repository;
    this.user = user;
  }

  public static RealmRepository.TaskFactory create(RealmRepository repository, User user) {
    return new RealmTaskWithRecord(repository, user);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.updateMeTask(repository, user, pool, realm);
  }
}
