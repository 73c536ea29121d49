/*
 * Captures a refresh-token credential and an id, so that OneTapKit.refreshSessionTask can be built
 * later with the pool and realm given to run.
 */
package app.realm.tasks;

import io.onetap.kit.api.model.credential.RefreshTokenCredential;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithCredential implements OneTapKit.TaskFactory {
  public final RefreshTokenCredential credential;

  public final long id;

  public RealmTaskWithCredential(RefreshTokenCredential credential, long id) {
    this.credential = credential;
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(RefreshTokenCredential credential, long id) {
    return new RealmTaskWithCredential(credential, id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    // Both fields are final, so repeated run calls pass the same credential and id each time.
    return OneTapKit.refreshSessionTask(credential, id, pool, realm);
  }
}
