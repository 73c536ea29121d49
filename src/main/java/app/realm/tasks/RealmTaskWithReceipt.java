package app.realm.tasks;

import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.RTask;
import io.realm.o2_2;

/**
 * Binds a repository and a Receipt for updateReceiptTask, run later with the given pool and realm.
 */
public final class RealmTaskWithReceipt implements RealmRepository.TaskFactory {
  public final RealmRepository repository;

  public final Receipt receipt;

  public RealmTaskWithReceipt(RealmRepository repository, Receipt receipt) {
    this.repository = repository;
    this.receipt = receipt;
  }

  public static RealmRepository.TaskFactory create(RealmRepository repository, Receipt receipt) {
    return new RealmTaskWithReceipt(repository, receipt);
  }

  @Override
  public RTask run(o2_2 pool, o2_2 realm) throws Throwable {
    return RealmRepository.updateReceiptTask(repository, receipt, pool, realm);
  }
}
