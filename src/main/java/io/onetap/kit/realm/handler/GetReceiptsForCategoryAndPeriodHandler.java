/*
 * Fetches one page of receipts for a category within a period from the server and links them into
 * the stored category. perform reads category-slug, period-key and an optional order from params.
 * It collects the IDs of receipts already stored for that category and period and sends them as
 * exclude_ids, so the server returns only receipts not yet held, at most 30. handleSuccess runs
 * with the response once the enqueued call completes, adds each parsed receipt to the category's
 * list and returns their UUIDs. It reads categorySlug, which perform must have set first.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.api.model.ReceiptOrder;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetReceiptsForCategoryAndPeriodHandler extends AuthenticatedApiRequestHandler<JsonArray> {

  /**
   * Page size sent to the server and passed into the result; it is fixed here, while the
   * period-only handler reads its limit from params.
   */
  public static final int MAX_LIMIT_FOR_SERVER_REQUEST = 30;

  public String categorySlug;
  public String periodKey;
  public ReceiptOrder order;

  public GetReceiptsForCategoryAndPeriodHandler(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    categorySlug = params.getString("category-slug");
    periodKey = params.getString("period-key");

    // When params has no order key, order stays null and null is passed to the API.
    if (params.has("order")) {
      order = ReceiptOrder.fromValue(params.getString("order"));
    }

    // If no category-period record is stored, this array stays empty and the request excludes
    // nothing.
    JsonArray existingReceiptsIds = new JsonArray();
    RExpenseCategory catPeriod =
        realm
            .where(RExpenseCategory.class)
            .equalTo("period_key", periodKey)
            .equalTo("category_slug", categorySlug)
            .findFirst();
    if (catPeriod != null) {
      for (RReceipt receipt : ((RCategory) catPeriod.getCategory()).get_receipts()) {
        // The category's list can hold receipts from other periods, so each receipt is matched on
        // both slug and period key (an undated one has none) before its ID is excluded.
        if (receipt != null
            && categorySlug.equals(receipt.getCategory_slug())
            && periodKey.equals(receipt.getPeriod_key())) {
          existingReceiptsIds.put(receipt.getId());
        }
      }
    }

    // The pending request is kept in call, and the handler itself is the callback that later
    // receives the JSON array.
    call =
        api.api //
            .completeReceiptsFiltered(
                token,
            categorySlug,
            periodKey,
            MAX_LIMIT_FOR_SERVER_REQUEST,
            order,
            new JsonObject().put("exclude_ids", existingReceiptsIds))
            .enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
    List<RReceipt> receipts = getSerialiser(realm).fromJsonArray(response, RReceipt.class);
    // The period-order step runs on the whole fetched batch before any receipt is linked to the
    // category.
    RReceipt.calculatePeriodOrder(receipts, realm);

    RCategory category =
        realm.where(RCategory.class).equalTo("slug", categorySlug).findFirst();
    // The category is found by slug alone, not by period, and a missing one fails the task rather
    // than dropping the page.
    if (category == null) throw new OneTapKitException("Cannot find category for slug: " + categorySlug);

    RealmList<RReceipt> categoryReceipts = category.get_receipts();

    JsonArray receiptUuids = new JsonArray();
    for (RReceipt receipt : receipts) {
      // contains keeps the list free of duplicates, so a receipt that is already linked stays as
      // one entry, but its UUID is still returned.
      if (!categoryReceipts.contains(receipt)) categoryReceipts.add(receipt);
      receiptUuids.put(receipt.getUuid());
    }

    // The UUIDs stay in server order and carry the same limit of 30 that the request used.
    Response2 result =
        new Response2<>("uuid", RReceipt.class, receiptUuids, MAX_LIMIT_FOR_SERVER_REQUEST);
    return new TaskResult<>(result, ListResult.class);
  }
}
