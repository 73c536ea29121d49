/*
 * Sends a tag creation request, then on success stores the returned tags on the user and answers
 * with a list of their ids. perform passes params unchanged to createTags. handleSuccess
 * deserialises the returned array, appends each tag to the user's tag list and builds a Response2
 * keyed by "id".
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.OneTapKitException;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import results.Response2;
import results.ListResult;

public class CreateTags extends AuthenticatedApiRequestHandler<JsonArray> {
    public CreateTags(RTask task, RealmManager manager) {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String authenticationHeader) throws Throwable {
        call = api.api.createTags(authenticationHeader, params).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray object, Realm backgroundRealm) throws Throwable {
        List<RTag> rTags = getSerialiser(backgroundRealm).deserializeList(object, RTag.class);
        JsonArray tagIds = new JsonArray();
        // userId is parsed with Long.valueOf, so a non-numeric id throws NumberFormatException
        // before the not-found check runs.
        RUser rUser = backgroundRealm.where(RUser.class).equalTo("id", Long.valueOf(userId)).findFirst();
        if (rUser == null) {
            throw new OneTapKitException("User with id %s not found", userId);
        }
        RealmList<RTag> _tags = rUser.get_tags();

        // Each tag is appended to the user's list, and the ids keep the order of the response.
        for (RTag rTag : rTags) {
            _tags.add(rTag);
            tagIds.put(rTag.getId());
        }
        Response2 response = new Response2<>("id", RTag.class, tagIds, 0);

        TaskResult taskResult = new TaskResult<>(response, ListResult.class);

        return taskResult;
    }

}
