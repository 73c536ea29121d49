/*
 * Merges the server's home bundle into the user's tax application. perform requests the bundle.
 * handleSuccess parses three objects from it: tax_summary, subscription_info and features. For
 * each one, it updates the stored object field by field when one exists, or attaches the parsed
 * object when none does. It then copies two counts straight from the response.
 */
package io.onetap.kit.realm.handler;

import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.onetap.kit.realm.model.RFeatures;
import io.onetap.kit.realm.model.RSubscriptionInfo;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RTaxSummary;
import io.realm.Realm;

import result.AcknowledgementResult;

public class GetTaxHomeBundle extends AuthenticatedApiRequestHandler<JsonObject> {

  public GetTaxHomeBundle(RTask task, RealmManager realmManager) {
    super(task, realmManager);
  }

  @Override
  public void perform(Realm realm, String token) throws Throwable {
    call = api.api.getHomeBundle(token).enqueue(this);
  }

  @Override
  public TaskResult handleSuccess(JsonObject data, Realm realm) throws Throwable {
    // The cast requires the user to already hold an RTaxApplication.
    RTaxApplication taxApplication = (RTaxApplication) getUser(realm).getTaxApplication();

    RTaxSummary incomingTaxSummary =
        getSerialiser(realm).fromJsonObject(data.getJsonObject("tax_summary"), RTaxSummary.class);

    // The stored summary is updated in place, and only the due date and periods are copied, so its
    // other fields keep their stored values.
    if (taxApplication.getTax_summary() != null) {
      taxApplication
          .getTax_summary()
          .setSelf_assessment_due(incomingTaxSummary.getSelf_assessment_due());

      // The existing periods list is emptied and refilled, so it ends up holding exactly the
      // incoming periods in their order.
      if (taxApplication.getTax_summary().getPeriods() != null) {
        taxApplication.getTax_summary().getPeriods().clear();
        taxApplication.getTax_summary().getPeriods().addAll(incomingTaxSummary.getPeriods());
      } else {
        // When no periods list exists yet, the incoming list is attached as it is.
        taxApplication.getTax_summary().setPeriods(incomingTaxSummary.getPeriods());
      }
    } else {
      taxApplication.setTax_summary(incomingTaxSummary);
    }

    RSubscriptionInfo incomingSubscriptionInfo =
        getSerialiser(realm).fromJsonObject(data.getJsonObject("subscription_info"), RSubscriptionInfo.class);
    // Only the subscription name, prime flag and expiration date are copied, so any other stored
    // subscription field keeps its value.
    if (taxApplication.getSubscription_info() != null) {

      taxApplication.getSubscription_info().setSubscription_name(incomingSubscriptionInfo.getSubscriptionName());
      taxApplication.getSubscription_info().setIs_prime(incomingSubscriptionInfo.getIs_prime());
      taxApplication.getSubscription_info().setExpiration_date(incomingSubscriptionInfo.getExpiration_date());
    } else {
      taxApplication.setSubscription_info(incomingSubscriptionInfo);
    }

    RFeatures incomingFeatures =
      getSerialiser(realm).fromJsonObject(data.getJsonObject("features"), RFeatures.class);
    // All five feature flags are copied one by one onto the stored features object.
    if (taxApplication.getFeatures() != null) {
      taxApplication.getFeatures().setScanning(incomingFeatures.getScanning());
      taxApplication.getFeatures().setExpenses(incomingFeatures.getExpenses());
      taxApplication.getFeatures().setStorage(incomingFeatures.getStorage());
      taxApplication.getFeatures().setVat(incomingFeatures.getVat());
      taxApplication.getFeatures().setSelf_assessment_form(incomingFeatures.getSelf_assessment_form());
    } else {
      taxApplication.setFeatures(incomingFeatures);
    }

    // These counts are read as required keys and copied whichever branches ran above.
    taxApplication.setIn_processing_items_count(data.getInt("in_processing_items_count"));
    taxApplication.setNew_monthly_prime_subscribers(data.getLong("new_monthly_prime_subscribers"));

    // The acknowledgement returns the inherited result field.
    return new TaskResult<>(result, AcknowledgementResult.class);
  }
}
