/*
 * Loads the user's tax launch bundle and merges it into the user's stored tax application.
 * handleSuccess copies the stored record's uuid into the response before parsing, so the parsed
 * object carries the same uuid as the stored one. It then sets user_id and returns that object.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RAccountant;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import app.tax.TaxApplication;

import results.TaxApplicationResult;

public class GetTaxApplication extends AuthenticatedApiRequestHandler<JsonObject> {

  public GetTaxApplication(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    call = api.api.getTaxLaunchBundle(token).enqueue(this);
  }

  @Override
  public TaskResult<TaxApplication> handleSuccess(JsonObject response, Realm realm)
      throws Throwable {
    RUser user = getUser(realm);

    // The stored application is found by the current user's id.
    RTaxApplication existing =
        realm
            .where(RTaxApplication.class)
            .equalTo("user_id", user.getId())
            .findFirst();
    // The uuid is written into the response before parsing so that it is present when the
    // serialiser reads the response.
    response.put("uuid", existing.getUuid());

    RTaxApplication taxApplication = getSerialiser(realm).fromJsonObject(response, RTaxApplication.class);
    // user_id comes from the local user after parsing, so the record stays linked to that user
    // whatever the response holds.
    taxApplication.setUser_id(user.getId());

    // The comparison is with the JsonObject.NULL sentinel, so only an explicit null accountant in
    // the response leads to the query over all stored RAccountant rows.
    if (response.get("accountant") == JsonObject.NULL) {
      realm.where(RAccountant.class).findAll().h();
    }

    return new TaskResult<>(taxApplication, TaxApplicationResult.class);
  }
}
