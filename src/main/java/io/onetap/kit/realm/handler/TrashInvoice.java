/*
 * Deletes an invoice on the server by id. Only when params marked it as processed does a
 * successful deletion post a refresh of the user's application data. The response body is ignored
 * and an empty acknowledgement is returned.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import result.AcknowledgementResult;

public class TrashInvoice extends AuthenticatedApiRequestHandler<JsonObject>
{

    /**
     * Copied from params in perform so handleSuccess, which runs on the response, knows whether to
     * refresh.
     */
    public Boolean isProcessed;

    public TrashInvoice(RTask task,
                        RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm,
                        String userToken) throws Throwable
    {
        isProcessed = params.getBoolean("processed");
        api.api.deleteInvoice(userToken, params.getLong("id")).enqueue(this);
    }

    @Override
    public TaskResult<Void> handleSuccess(JsonObject json,
                                          Realm realm) throws Throwable
    {
        if (isProcessed) {
            post(() -> {
                manager.getSettings().refreshApplicationData(userId);
            });
        }
        return new TaskResult<>(null, AcknowledgementResult.class);
    }
}
