/*
 * Sends receipt edits by id and writes the returned receipt into the realm, or writes backupData
 * back on an API error. After success it compares params with backupData to pick side effects. A
 * change in total, claimable amount, category or date refreshes application data. A change in
 * tags, or any amount sent along with tags, refreshes the tag summary for the receipt's period.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceipt;
import io.realm.Realm;

import java.util.HashSet;
import java.util.Set;

import response.ReceiptResponse;

public class UpdateReceipt extends AuthenticatedApiRequestHandler<JsonObject>
{

    public UpdateReceipt(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable
    {
        call = api.api.updateReceipt(userToken, params.getLong("id"), params).enqueue(this);
    }

    /**
     * A field counts only when present in params and different from backupData, where a missing
     * backup value counts as 0.0 or the empty string; text compares case-insensitively. Example:
     * expense_total 12.5 against a backup of 12.5 is no change, against no backup it is one. A
     * JSON error returns false.
     */
    public boolean shouldRefreshApplicationData()
    {
        try {
            boolean hasExpenseTotalChange = params.has("expense_total") &&
                    params.getDouble("expense_total") != (backupData.has("expense_total") ? backupData.getDouble("expense_total") : 0.0);
            boolean hasExpenseClaimable = params.has("expense_claimable") &&
                    params.getDouble("expense_claimable") != (backupData.has("expense_claimable") ? backupData.getDouble("expense_claimable") : 0.0);
            boolean hasCategoryChanged = params.has("category_slug") &&
                    !params.getString("category_slug").equalsIgnoreCase(backupData.has("category_slug") ? backupData.getString("category_slug") : "");
            boolean hasDateChanged = params.has("date") &&
                    !params.getString("date").equalsIgnoreCase(backupData.has("date") ? backupData.getString("date") : "");
            return hasExpenseTotalChange || hasExpenseClaimable || hasCategoryChanged || hasDateChanged;
        } catch (JsonException e) {
        }
        return false;
    }

    /**
     * tag_ids is a string holding an array of ids, while backup tags are objects whose id fields
     * are compared. As sets, order and repeats are ignored, so [3,1] matches tags with ids 1 and
     * 3. Equal sets still refresh when an amount was sent; without tag_ids the answer is false.
     */
    public boolean shouldRefreshTagSummary()
    {
        try {
            if (params.has("tag_ids")) {
                String currentTagsString = params.getString("tag_ids");

                JsonArray array = new JsonArray(currentTagsString);
                Set<Long> currentTags = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    currentTags.add(array.getLong(i));
                }

                String oldTagsString = backupData.has("tags") ? backupData.getString("tags") : "";
                array = new JsonArray(oldTagsString);
                Set<Long> oldTags = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    oldTags.add(array.getJsonObject(i).getLong("id"));
                }

                if (currentTags.equals(oldTags) && !params.has("expense_total") && !params.has("expense_claimable"))
                    return false;
                else
                    return true;
            }
        } catch (JsonException e) {
        }
        return false;
    }

    @Override
    public TaskResult<Receipt> handleSuccess(JsonObject json, Realm realm) throws Throwable
    {
        final RReceipt receipt = getSerialiser(realm).fromJson(json, RReceipt.class);
        if (shouldRefreshApplicationData()) {
            manager.getSettings().refreshApplicationData(userId);
        }
        RReceipt.calculatePeriodOrder(receipt, realm);
        // The tag summary refresh needs a non-empty period_key in the response, and takes the user
        // id from the response rather than the field.
        if (this.shouldRefreshTagSummary() && !json.optString("period_key").isEmpty()) {
            long userId = json.getLong("user_id");
            String periodKey = json.getString("period_key");
            manager.getSettings().refreshTagSummary(userId, periodKey);
        }
        return new TaskResult<>(receipt, ReceiptResponse.class);
    }

    @Override
    public void onApiError(ApiError apiError, Realm realm) throws Exception
    {
        getSerialiser(realm).fromJson(backupData, RReceipt.class);
    }

}
