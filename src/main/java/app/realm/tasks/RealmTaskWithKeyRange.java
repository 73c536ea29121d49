/*
 * Captures a key and a start and end time for OneTapKit.trashInvoiceTask, with the pool and realm
 * added when run is called.
 */
package app.realm.tasks;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithKeyRange implements OneTapKit.TaskFactory {
  public final String key;

  /**
   * Boxed Long, so either time may be null; it is passed on as it is.
   */
  public final Long startTime;

  public final Long endTime;

  public RealmTaskWithKeyRange(String key, Long startTime, Long endTime) {
    this.key = key;
    this.startTime = startTime;
    this.endTime = endTime;
  }

  public static OneTapKit.TaskFactory create(String key, Long startTime, Long endTime) {
    return new RealmTaskWithKeyRange(key, startTime, endTime);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.trashInvoiceTask(key, startTime, endTime, pool, realm);
  }
}
