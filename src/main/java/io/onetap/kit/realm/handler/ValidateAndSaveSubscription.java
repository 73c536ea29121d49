/*
 * Submits the purchase params to the API. On success it posts a task that clears the user's cached
 * subscription, then returns an AcknowledgementResult with no payload. The response body itself is
 * never read.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import result.AcknowledgementResult;

public class ValidateAndSaveSubscription extends AuthenticatedApiRequestHandler<JsonObject> {

    @Override
    public void perform(Realm realm, String token) throws Throwable {
        this.call = api.api
                .submitPurchase(token, params)
                .enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        post(() -> {
            manager.getSettings().clearSubscription(userId);
        });
        return new TaskResult<>(null, AcknowledgementResult.class);
    }

    public ValidateAndSaveSubscription(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
