/*
 * Fetches a page of receipts for one period across all categories and links each one into its
 * category and into the user's receipt list. perform reads period-key, limit and an optional
 * order. It excludes every receipt already stored for that period and requests up to limit more,
 * passing null where the category handler passes a slug. handleSuccess parses the response, files
 * each receipt under the category that matches its own slug and under the user's receipt
 * application, and returns the UUIDs with the same limit.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetReceiptsForPeriodHandler extends AuthenticatedApiRequestHandler<JsonArray> {

  public ReceiptOrder order;
  public String periodKey;
  /**
   * Used both as the server page size and as the limit in the result, so perform must set it
   * before handleSuccess runs.
   */
  public int limit;

  public GetReceiptsForPeriodHandler(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    periodKey = params.getString("period-key");
    limit = params.getInt("limit");
    if (params.has("order")) {
      order = ReceiptOrder.fromValue(params.getString("order"));
    }

    JsonArray existingReceiptsIds = new JsonArray();
    for (RReceipt receipt : realm.where(RReceipt.class).equalTo("period_key", periodKey).findAll()) {
      // The query already filters on period_key, so this check only repeats that match for each
      // row.
      if (receipt != null && receipt.getPeriod_key().equals(periodKey)) {
        existingReceiptsIds.put(receipt.getId());
      }
    }

    call = api
        .api //
            .completeReceiptsFiltered(token, null, periodKey, limit, order, new JsonObject().put("exclude_ids", existingReceiptsIds))
            .enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
    List<RReceipt> receipts = getSerialiser(realm).fromJsonArray(response, RReceipt.class);
    RReceipt.calculatePeriodOrder(receipts, realm);

    RealmList<RReceipt> userReceipts =
        ((RReceiptApplication) getUser(realm).getReceiptApplication()).get_receipts();

    JsonArray receiptUuids = new JsonArray();
    for (RReceipt receipt : receipts) {
      // Each receipt's category is looked up by the receipt's own slug, since one page can span
      // several categories; an uncategorised receipt has no category to join.
      RCategory category =
          realm.where(RCategory.class).equalTo("slug", receipt.getCategory_slug()).findFirst();
      if (category != null && !category.get_receipts().contains(receipt)) category.get_receipts().add(receipt);
      // Every receipt joins the user's list, whether or not it has a category, and contains
      // prevents duplicates.
      if (!userReceipts.contains(receipt)) userReceipts.add(receipt);
      receiptUuids.put(receipt.getUuid());
    }

    // The UUIDs follow server order, so a page of up to limit receipts yields up to limit UUIDs.
    Response2 result = new Response2<>("uuid", RReceipt.class, receiptUuids, limit);
    return new TaskResult<>(result, ListResult.class);
  }
}
