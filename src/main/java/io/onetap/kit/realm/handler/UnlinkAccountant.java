/*
 * Removes the user's accountant. After deleteAccountant succeeds, handleSuccess clears the
 * accountant on both the receipt and tax applications. It then posts the same two refreshes that
 * LinkAccountant does and returns an acknowledgement.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RReceiptApplication;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import result.AcknowledgementResult;

public class UnlinkAccountant extends AuthenticatedApiRequestHandler<Void>
{

    public UnlinkAccountant(RTask task, RealmManager manager)
    {
        super(task, manager);
    }

    @Override
    public void perform(Realm realm, String userToken) throws Throwable
    {
        call = api.api.deleteAccountant(userToken).enqueue(this);
    }

    @Override
    public TaskResult<?> handleSuccess(Void v, Realm realm) throws Throwable
    {
        // Nothing is read from the response; the Void value is passed straight into the result.
        RUser user = getUser(realm);
        ((RReceiptApplication) user.getReceiptApplication()).setAccountant(null);
        ((RTaxApplication) user.getTaxApplication()).setAccountant(null);
        post(() -> {
            manager.getSettings().refreshApplicationData(userId);
        });
        post(() -> {
            manager.getSettings().refreshAccountant(userId);
        });
        return new TaskResult<>(v, AcknowledgementResult.class);
    }
}
