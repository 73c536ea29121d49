/*
 * Replaces the user's stored subscription packages with the server's list: perform requests them
 * with the user token, and handleSuccess deserialises the JSON array into the user's subscription
 * list.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RPrimeSubscription;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

import result.AcknowledgementResult;

public class ListSubscriptions extends AuthenticatedApiRequestHandler<JsonArray>
{

    public ListSubscriptions(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable
    {
        call = api.api.getSubscriptionPackages(userToken).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray array, Realm realm) throws Throwable
    {
        final List<RPrimeSubscription> subscriptions = getSerialiser(realm).fromJsonList(array, RPrimeSubscription.class);
        RealmList<RPrimeSubscription> list = getUser(realm).get_subscriptions();
        // Clearing before adding makes the list mirror the response exactly, so packages the
        // server no longer returns drop out and an empty array leaves the list empty.
        list.clear();
        list.addAll(subscriptions);
        return new TaskResult<>(result, AcknowledgementResult.class);
    }
}
