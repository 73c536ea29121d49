/*
 * Sends a receipt's new tag names to the API and turns the reply into a plain list of strings.
 * perform reads "id" and "tag_names" from params and enqueues the call with this handler as its
 * callback. handleSuccess clears the user's cached tags for that receipt, then copies the response
 * array into a list returned as a StringListResponse. Neither method touches the Realm passed in.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import response.StringListResponse;

public class UpdateReceiptTags extends AuthenticatedApiRequestHandler<JsonArray> {
    @Override
    public void perform(Realm unused, String token) throws Throwable {
        api.api.updateReceiptTags(
                token,
                params.getLong("id"),
                params.getJsonArray("tag_names")
        ).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm unused) throws Throwable {
        long receiptId = params.getLong("id");
        manager.getSettings().clearTagsForReceipt(userId, receiptId);
        List<String> tagNames = new ArrayList<>();
        // An empty array gives an empty list; elements keep the response order.
        for (int i = 0; i < response.length(); i++) tagNames.add(response.getString(i));
        return new TaskResult<>(tagNames, StringListResponse.class);
    }

    public UpdateReceiptTags(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
