/*
 * Keeps a String key and an id for OneTapKit.getTagSummariesTask. run passes the key first, then
 * the id, then the pool and the realm unchanged.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithKeyIdAlt implements OneTapKit.TaskFactory {
  public final String key;

  public final long id;

  public RealmTaskWithKeyIdAlt(String key, long id) {
    this.key = key;
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(String key, long id) {
    return new RealmTaskWithKeyIdAlt(key, id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.getTagSummariesTask(key, id, pool, realm);
  }
}
