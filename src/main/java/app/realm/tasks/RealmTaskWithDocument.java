package app.realm.tasks;

import app.model.Receipt2;

import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Binds a repository and a Receipt2 so updateInvoiceTask can run later with the pool and realm
 * given to run.
 */
public final class RealmTaskWithDocument implements RealmRepository.TaskFactory {
  public final RealmRepository repository;

  public final Receipt2 document;

  public RealmTaskWithDocument(RealmRepository repository, Receipt2 document) {
    this.repository = repository;
    this.document = document;
  }

  public static RealmRepository.TaskFactory create(RealmRepository repository, Receipt2 document) {
    return new RealmTaskWithDocument(repository, document);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.updateInvoiceTask(repository, document, pool, realm);
  }
}
