/*
 * Renames a tag through the API and mirrors the new name into the stored RTag. perform builds a
 * body whose "name" comes from the "tag_name" param, and keeps the enqueued call in this.call.
 * handleSuccess finds the tag by the response id and sets its name. It then posts a task that
 * resets the user's settings and clears the cached tags and every tax-summary period, and returns
 * the tag as a TagResult.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RTag;
import io.realm.Realm;

import model.Period;

import results.TagResult;

public class UpdateTag extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void perform(Realm realm, String token) throws Throwable {
        JsonObject body = new JsonObject();
        body.put("name", params.get("tag_name"));

        this.call = api.api
                .updateTag(token, params.getString("id"), body)
                .enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonObject response, Realm realm) throws Throwable {
        // The id arrives as an int and is widened to long to match the RTag query, e.g. 42 becomes
        // 42L.
        Long id = Integer.valueOf(response.getInt("id")).longValue();

        // findFirst gives null when no stored tag has this id.
        RTag tag = realm.where(RTag.class).equalTo("id", id).findFirst();
        tag.setName(response.getString("name"));

        post(() -> {
            manager.getSettings().resetSettings(userId);
            manager.getSettings().clearTags(userId);
            for (Period period : manager.getSettings().getUser().getReceiptApplication().getTaxSummary().getPeriods()) {
                manager.getSettings().clearPeriod(userId, period.getKey());
            }
        });

        return new TaskResult<>(tag, TagResult.class);
    }

    public UpdateTag(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
