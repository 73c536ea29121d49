/*
 * Fetches tag suggestions for autocompletion and returns them as a plain list of strings wrapped
 * as a StringListResponse, without storing anything locally.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import response.StringListResponse;

public class GetAutocompleteTags extends AuthenticatedApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.getAutocompleteTags(authorization).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<String> tags = new ArrayList<>();
        // Keeps the server's order, and an empty array gives an empty list rather than an error.
        for (int i = 0; i < response.length(); i++) tags.add(response.getString(i));
        return new TaskResult<>(tags, StringListResponse.class);
    }

    public GetAutocompleteTags(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
