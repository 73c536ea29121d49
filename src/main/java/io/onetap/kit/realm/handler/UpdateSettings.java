/*
 * Sends the params as a settings update and keeps the user's stored RSettings in step with the
 * outcome. Both paths reach the same settings object through the user's receipt application. On
 * success the server's JSON is applied onto it, and it is returned as a SettingsResult. On an API
 * error the backupData is applied instead.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RSettings;
import io.realm.Realm;

import domain.Settings;

import results.SettingsResult;

public class UpdateSettings extends AuthenticatedApiRequestHandler<JsonObject> {
    @Override
    public void onApiError(ApiError error, Realm realm) throws Exception {
        // Restore the settings from the backup data
        RSettings settings = (RSettings) getUser(realm).getReceiptApplication().getSettings();
        getSerialiser(realm).applyJson(backupData, settings);
    }

    @Override
    public void perform(Realm realm, String token) throws Throwable {
        api.api.updateSettings(token, params).enqueue(this);
    }

    @Override
    public TaskResult<Settings> handleSuccess(JsonObject response, Realm realm) throws Throwable {
        RSettings settings = (RSettings) getUser(realm).getReceiptApplication().getSettings();
        // The response is written into the stored object itself, so the result carries that same
        // object, now holding the server's values.
        getSerialiser(realm).applyJson(response, settings);
        return new TaskResult<>(settings, SettingsResult.class);
    }

    public UpdateSettings(RTask task, RealmManager manager) {
        super(task, manager);
    }
}
