/*
 * Holds a JSON object, a key, a type string and an id for a later
 * OneTapKit.validateSubscriptionTask call. run passes these four first, then the pool and the
 * realm.
 */
package app.realm.tasks;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithJson implements OneTapKit.TaskFactory {
  public final JsonObject json;

  public final String key;

  public final String type;

  public final long id;

  public RealmTaskWithJson(JsonObject json, String key, String type, long id) {
    this.json = json;
    this.key = key;
    this.type = type;
    this.id = id;
  }

  public static OneTapKit.TaskFactory create(JsonObject json, String key, String type, long id) {
    return new RealmTaskWithJson(json, key, type, id);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    // key and type are both Strings, so swapping them still compiles but changes what the call
    // receives.
    return OneTapKit.validateSubscriptionTask(json, key, type, id, pool, realm);
  }
}
