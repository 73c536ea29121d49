/*
 * Links an accountant to the signed-in user. perform sends params through the authenticated
 * updateAccountant call. handleSuccess maps the returned JSON into an RAccountant and attaches
 * that one object to both the user's receipt application and tax application. It then posts
 * refreshes of application data and of the accountant, and returns the accountant as an
 * AccountantResponse.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import response.AccountantResponse;

public class LinkAccountant extends AuthenticatedApiRequestHandler<JsonObject>
{

    public LinkAccountant(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable
    {
        call = api.api.updateAccountant(userToken, params).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(JsonObject json, Realm realm) throws Throwable
    {
        final RAccountant accountant = getSerialiser(realm).fromJson(json, RAccountant.class);
        RUser user = getUser(realm);
        ((RReceiptApplication) user.getReceiptApplication()).setAccountant(accountant);
        ((RTaxApplication) user.getTaxApplication()).setAccountant(accountant);
        // Both refreshes go through post instead of being called inline, as UpdateInvoice does.
        post(() -> {
            manager.getSettings().refreshApplicationData(userId);
        });
        post(() -> {
            manager.getSettings().refreshAccountant(userId);
        });
        return new TaskResult<>(accountant, AccountantResponse.class);
    }
}
