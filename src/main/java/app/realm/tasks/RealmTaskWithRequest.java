/*
 * Holds a repository, a File2 request, an id, a name and a token for
 * OneTapKit.createReceiptFromFileTask.
 */
package app.realm.tasks;

import app.receipts.File2;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithRequest implements OneTapKit.TaskFactory {
  public final OneTapKit repository;

  public final File2 request;

  public final long id;

  public final String name;

  public final String token;

  public RealmTaskWithRequest(OneTapKit repository, File2 request, long id, String name,
      String token) {
    this.repository = repository;
    this.request = request;
    this.id = id;
    this.name = name;
    this.token = token;
  }

  public static OneTapKit.TaskFactory create(OneTapKit repository, File2 request, long id,
      String name, String token) {
    return new RealmTaskWithRequest(repository, request, id, name, token);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    // Argument order must stay as shown. name and token are both Strings, so swapping them would
    // still compile.
    return OneTapKit.createReceiptFromFileTask(repository, request, id, name, token, pool, realm);
  }
}
