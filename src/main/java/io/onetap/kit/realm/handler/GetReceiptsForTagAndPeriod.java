/*
 * Requests the receipts that carry one tag in a tax period and returns their UUIDs. perform reads
 * tagId and taxPeriodKey from params and starts the call. handleSuccess parses the response and
 * runs the period-order step. It then requires the tag to exist locally and collects the UUIDs in
 * response order.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTag;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetReceiptsForTagAndPeriod extends AuthenticatedApiRequestHandler<JsonArray> {

  /**
   * Kept as a field because handleSuccess runs later, in the callback, and needs the same id to
   * find the tag.
   */
  private Long tagId;

  public GetReceiptsForTagAndPeriod(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    this.tagId = params.getLong("tagId");
    this.call = api.api //
            .getTagReceipts(token, tagId, params.getString("taxPeriodKey"))
        .enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
    List<RReceipt> receipts = getSerialiser(realm).fromJsonArray(response, RReceipt.class);

    JsonArray receiptUuids = new JsonArray();

    RReceipt.calculatePeriodOrder(receipts, realm);

    // The tag must exist locally.
    RTag tag = realm.where(RTag.class)//
        .equalTo("id", tagId)
        .findFirst();
    // This check runs after the receipts have been parsed and ordered, so a missing tag fails the
    // task at this point.
    if (tag == null) throw new OneTapKitException("Tag with id %s not found", tagId);

    RealmList<RReceipt> addedReceipts = new RealmList<>();
    for (RReceipt receipt : receipts) {
      addedReceipts.add(receipt);
      receiptUuids.put(receipt.getUuid());
    }

    // Zero is passed as the limit, while the paged receipt handlers pass their page size.
    Response2 result = new Response2<>("uuid", RReceipt.class, receiptUuids, 0);
    return new TaskResult<>(result, ListResult.class);
  }
}
