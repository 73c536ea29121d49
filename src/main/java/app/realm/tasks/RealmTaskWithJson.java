package app.realm.tasks;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Holds a JSON object, a key, a type and an id for validateSubscriptionTask. key and type are both
 * Strings, so swapping them in create still compiles.
 */
public final class RealmTaskWithJson implements RealmRepository.TaskFactory {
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

  public static RealmRepository.TaskFactory create(JsonObject json, String key, String type, long id) {
    return new RealmTaskWithJson(json, key, type, id);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.validateSubscriptionTask(json, key, type, id, pool, realm);
  }
}
