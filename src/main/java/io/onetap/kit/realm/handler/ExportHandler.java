/*
 * Requests an export from the server, sending the task's whole parameter object as the request
 * data, and leaves success handling to the base handler.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

public class ExportHandler extends AuthenticatedApiRequestHandler<Void> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.createExport(authorization, params).enqueue(this);
    }

    public ExportHandler(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
