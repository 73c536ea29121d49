package app.realm.tasks;

import app.data.File2;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Binds five values for createReceiptFromFileTask. name and token are both Strings, so swapping
 * them in create compiles and fails only at run time.
 */
public final class RealmTaskWithRequest implements RealmRepository.TaskFactory {
  public final RealmRepository repository;

  public final File2 request;

  public final long id;

  public final String name;

  public final String token;

  public RealmTaskWithRequest(RealmRepository repository, File2 request, long id, String name,
      String token) {
    this.repository = repository;
    this.request = request;
    this.id = id;
    this.name = name;
    this.token = token;
  }

  public static RealmRepository.TaskFactory create(RealmRepository repository, File2 request, long id,
      String name, String token) {
    return new RealmTaskWithRequest(repository, request, id, name, token);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.createReceiptFromFileTask(repository, request, id, name, token, pool, realm);
  }
}
