package app.realm.tasks;

import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Keeps the refresh-token credential and an id until run hands them to refreshSessionTask.
 */
public final class RealmTaskWithCredential implements RealmRepository.TaskFactory {
  public final RefreshTokenCredential credential;

  public final long id;

  public RealmTaskWithCredential(RefreshTokenCredential credential, long id) {
    this.credential = credential;
    this.id = id;
  }

  public static RealmRepository.TaskFactory create(RefreshTokenCredential credential, long id) {
    return new RealmTaskWithCredential(credential, id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.refreshSessionTask(credential, id, pool, realm);
  }
}
