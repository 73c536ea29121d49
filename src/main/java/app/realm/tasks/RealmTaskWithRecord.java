/*
 * Pairs a repository with a User so that the static OneTapKit.updateMeTask can be built later. run
 * passes repository, user, pool and realm in that order.
 */
package app.realm.tasks;

import app.model.User;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithRecord implements OneTapKit.TaskFactory {
  public final OneTapKit repository;

  public final User user;

  public RealmTaskWithRecord(OneTapKit repository, User user) {
    this.repository = repository;
    this.user = user;
  }

  public static OneTapKit.TaskFactory create(OneTapKit repository, User user) {
    return new RealmTaskWithRecord(repository, user);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.updateMeTask(repository, user, pool, realm);
  }
}
