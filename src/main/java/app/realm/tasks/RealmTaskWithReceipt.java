/*
 * Pairs a repository with a Receipt so that the static OneTapKit.updateReceiptTask can be built
 * later. The repository travels as an argument, followed by the receipt, pool and realm.
 */
package app.realm.tasks;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

public final class RealmTaskWithReceipt implements OneTapKit.TaskFactory {
  public final OneTapKit repository;

  public final Receipt receipt;

  public RealmTaskWithReceipt(OneTapKit repository, Receipt receipt) {
    this.repository = repository;
    this.receipt = receipt;
  }

  public static OneTapKit.TaskFactory create(OneTapKit repository, Receipt receipt) {
    return new RealmTaskWithReceipt(repository, receipt);
  }

  @Override
  public RTask run(Realm pool, Realm realm) throws Throwable {
    return OneTapKit.updateReceiptTask(repository, receipt, pool, realm);
  }
}
