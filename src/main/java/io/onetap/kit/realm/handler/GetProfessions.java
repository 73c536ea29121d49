/*
 * Fetches the list of professions and returns it as a StringListResponse. Unlike the other
 * handlers it extends ApiRequestHandler, so perform gets no authorization and sends the request
 * without one.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import response.StringListResponse;

public class GetProfessions extends ApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm) throws Throwable {
        call = api.api.getProfessions().enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<String> professions = new ArrayList<>();
        // Keeps the server's order of entries.
        for (int i = 0; i < response.length(); i++) professions.add(response.getString(i));
        return new TaskResult<>(professions, StringListResponse.class);
    }

    public GetProfessions(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
