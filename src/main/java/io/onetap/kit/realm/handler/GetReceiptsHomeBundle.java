/*
 * Makes the user's home receipt list match the server's home bundle. perform requests the bundle.
 * handleSuccess parses it and runs the period-order step. It then deletes stored receipts that are
 * missing from the bundle, appends bundle receipts that the list lacks, and returns every bundle
 * UUID in server order.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import results.ListResult;
import results.Response2;

public class GetReceiptsHomeBundle extends AuthenticatedApiRequestHandler<JsonArray> {

  public GetReceiptsHomeBundle(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    call = api.api.getHomeReceiptsBundle(token).enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray data, Realm realm) throws Throwable {
    List<RReceipt> newHomeReceipts =
        getSerialiser(realm).fromJsonArray(data, RReceipt.class);

    RReceipt.calculatePeriodOrder(newHomeReceipts, realm);

    RealmList<RReceipt> homeReceipts =
        ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();

    // Remove old home ones
    for (RReceipt oldReceipt : new ArrayList<>(homeReceipts)) {
      // Receipts with a null id are never removed here, even if the bundle lacks them. The loop
      // walks a copy because the live list shrinks as items go.
      if (oldReceipt.getId() != null && !newHomeReceipts.contains(oldReceipt)) {
        homeReceipts.remove(oldReceipt);
        // The receipt is removed from the list before the object itself is deleted from the
        // database.
        oldReceipt.deleteFromRealm();
      }
    }

    JsonArray uuids = new JsonArray();

    // Add new home ones
    for (RReceipt newReceipt : newHomeReceipts) {
      uuids.put(newReceipt.getUuid());
      // A receipt that is already listed keeps its place, and only new ones are appended at the
      // end.
      if (!homeReceipts.contains(newReceipt)) {
        homeReceipts.add(newReceipt);
      }
    }

    Response2 result =
        new Response2<>("uuid", RReceipt.class, uuids, Integer.MAX_VALUE);
    return new TaskResult<>(result, ListResult.class);
  }
}
