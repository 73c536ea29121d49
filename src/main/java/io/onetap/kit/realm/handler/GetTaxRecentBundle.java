/*
 * Syncs the user's recent receipts and recent invoices with the server's recent bundle.
 * handleSuccess parses both arrays. For each stored list it first adds incoming items that the
 * list lacks, then removes stored items that the server no longer lists. Each list ends with the
 * same members as the response: existing items keep their position and new ones are appended.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RInvoice;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTaxApplication;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.Iterator;
import java.util.List;

import result.AcknowledgementResult;

public class GetTaxRecentBundle extends AuthenticatedApiRequestHandler<JsonObject> {

  public GetTaxRecentBundle(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    call = api.api.getRecentBundle(token).enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonObject data, Realm realm) throws Throwable {
    List<RReceipt> newRecentReceipts =
        getSerialiser(realm).fromJsonArray(data.getJsonArray("receipts"), RReceipt.class);
    List<RInvoice> newRecentInvoices =
        getSerialiser(realm).fromJsonArray(data.getJsonArray("invoices"), RInvoice.class);

    RealmList<RReceipt> recentReceipts =
        ((RTaxApplication) getUser(realm).getTaxApplication()).get_recent_receipts();

    RealmList<RInvoice> recentInvoices =
        ((RTaxApplication) getUser(realm).getTaxApplication()).get_recent_invoices();

    // Adding before removing means an item present in both lists is never dropped. For example,
    // stored [A,B] with incoming [B,C] becomes [A,B,C], then [B,C].
    diffAdd(recentReceipts, newRecentReceipts);
    diffRemove(recentReceipts, newRecentReceipts);

    diffAdd(recentInvoices, newRecentInvoices);
    diffRemove(recentInvoices, newRecentInvoices);

    return new TaskResult<>(result, AcknowledgementResult.class);
  }

  /**
   * Appends each new item that contains reports as absent, so element equality decides what counts
   * as already present.
   */
  private <T> void diffAdd(List<T> currentItems, List<T> newItems) {
    for (T newItem : newItems)
      if (!currentItems.contains(newItem)) currentItems.add(newItem);
  }

  /**
   * The iterator's own remove lets items be removed during the walk without skipping any of them.
   */
  private <T> void diffRemove(List<T> currentItems, List<T> newItems) {
    Iterator<T> it = currentItems.iterator();
    while (it.hasNext()) if (!newItems.contains(it.next())) it.remove();
  }
}
