/*
 * Fetches per-tag summaries for a tax period and attaches them to the stored period record.
 * perform reads taxPeriodKey and starts the call. handleSuccess parses the summaries, finds the
 * period by key, fills its tag_summaries list from the response and returns the summary UUIDs.
 * taxPeriodKey is shared state that perform must set before handleSuccess reads it.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RTagSummary;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.ListResult;
import results.Response2;

public class GetTagSummaries extends AuthenticatedApiRequestHandler<JsonArray> {

  private String taxPeriodKey;

  public GetTagSummaries(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    taxPeriodKey = params.getString("taxPeriodKey");
    call = api.api.getTagsSummary(token, taxPeriodKey).enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
    List<RTagSummary> tagSummaries = getSerialiser(realm).fromJsonArray(response, RTagSummary.class);

    JsonArray tagSummaryUuids = new JsonArray();

    RPeriod period = realm
        .where(RPeriod.class) //
        .equalTo("key", taxPeriodKey)
        .findFirst();
    // The period must already be stored locally, and a missing one fails the task before any
    // summary is attached.
    if (period == null) throw new OneTapKitException("Period with key %s now found", taxPeriodKey);

    RealmList<RTagSummary> currentTagSummaries = period.getTag_summaries();

    // Replace the current summaries with the incoming ones
    currentTagSummaries.s();
    // Each incoming summary is appended and its UUID recorded in the same pass, so the list and
    // the result both follow server order.
    for (RTagSummary tagSummary : tagSummaries) {
      currentTagSummaries.add(tagSummary);
      tagSummaryUuids.put(tagSummary.getUuid());
    }

    // Zero is passed as the limit, as in the tag receipts handler.
    Response2 result = new Response2<>("uuid", RTagSummary.class, tagSummaryUuids, 0);
    return new TaskResult<>(result, ListResult.class);
  }
}
