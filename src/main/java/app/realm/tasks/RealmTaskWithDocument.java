package app.realm.tasks;

import app.model.Invoice;

import io.onetap.kit.realm.RTask;
import io.realm.Realm;

/**
 * Binds a repository and a Invoice so updateInvoiceTask can run later with the pool and realm
 * given to run.
 */
public final class RealmTaskWithDocument implements OneTapKit.TaskFactory {
  public final OneTapKit repository;

  public final Invoice document;

  public RealmTaskWithDocument(OneTapKit repository, Invoice document) {
    this.repository = repository;
    this.document = document;
  }

  public static OneTapKit.TaskFactory create(OneTapKit repository, Invoice document) {
    return new RealmTaskWithDocument(repository, document);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.updateInvoiceTask(repository, document, pool, realm);
  }
}
