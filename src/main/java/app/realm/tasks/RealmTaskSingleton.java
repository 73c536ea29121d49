/*
 * Shared stateless TaskFactory: getInstance always returns INSTANCE, and run passes its pool and
 * realm unchanged to OneTapKit.getProfessionsTask.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskSingleton implements OneTapKit.TaskFactory {
  public static final RealmTaskSingleton INSTANCE = new RealmTaskSingleton();

  public static OneTapKit.TaskFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.getProfessionsTask(pool, realm);
  }
}
