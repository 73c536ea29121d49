/*
 * Asks the server for the user's referral link and returns its url field parsed into an Android
 * Uri. The result comes straight from the response, and nothing is written to the database.
 */
package io.onetap.kit.realm.handler;

import android.net.Uri;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import results.UriResult;

public class GetReferralLink extends AuthenticatedApiRequestHandler<JsonObject> {

  public GetReferralLink(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    api.api.getReferralLink(token).enqueue(this);
  }

  @Override
  public TaskResult<?> handleSuccess(JsonObject response, Realm realm) throws Throwable {
    String urlString = response.getString("url");
    // Uri.parse builds the Uri without validating the string.
    Uri uri = Uri.parse(urlString);
    return new TaskResult<>(uri, UriResult.class);
  }
}
