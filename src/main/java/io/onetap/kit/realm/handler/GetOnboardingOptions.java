/*
 * Fetches the list of markets and builds one Country for each entry, with its business types and
 * states, returned as an OnboardingResponse. Nothing is written to the database.
 */
package io.onetap.kit.realm.handler;

import app.model.BusinessType;
import app.model.Country;
import app.model.State;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.RealmManager;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import response.OnboardingResponse;

public class GetOnboardingOptions extends AuthenticatedApiRequestHandler<JsonArray> {

    @Override
    public void perform(Realm realm, String authorization) throws Throwable {
        call = api.api.getMarkets(authorization).enqueue(this);
    }

    @Override
    public TaskResult handleSuccess(JsonArray response, Realm realm) throws Throwable {
        List<Country> countries = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            // Each element is expected to be a JSON object, and any other element fails the cast.
            JsonObject jsonObject = (JsonObject) response.get(i);
            List<BusinessType> businessTypes = new ArrayList<>();
            JsonArray businessTypesJsonArray = jsonObject.optJsonArray("business_types");

            for (int j = 0; j < businessTypesJsonArray.length(); j++) {
                // Each business type is parsed again from its text form into a new JsonObject
                // before its fields are read with optString.
                JsonObject businessTypeJsonObject = new JsonObject(businessTypesJsonArray.get(j).toString());
                // The constructor arguments are read from "slug", "name", "description" and
                // "image_url", in that order.
                businessTypes.add(new BusinessType(
                        businessTypeJsonObject.optString("slug"),
                        businessTypeJsonObject.optString("name"),
                        businessTypeJsonObject.optString("description"),
                        businessTypeJsonObject.optString("image_url")
                ));
            }

            List<State> states = new ArrayList<>();
            JsonArray statesJsonArray = jsonObject.optJsonArray("states");

            for (int j = 0; j < statesJsonArray.length(); j++) {
                JsonObject stateJsonObject = new JsonObject(statesJsonArray.get(j).toString());
                // Built from the "state" and "state_name" fields, in that order.
                states.add(new State(
                        stateJsonObject.optString("state"),
                        stateJsonObject.optString("state_name")
                ));
            }

            // The constructor takes the country name before the country field, then currency, tax
            // period start date, the two lists and locale, so keep this order if Country changes.
            countries.add(new Country(
                    jsonObject.optString("country_name"),
                    jsonObject.optString("country"),
                    jsonObject.optString("currency"),
                    jsonObject.optString("tax_period_start_date"),
                    businessTypes,
                    states,
                    jsonObject.optString("locale")
            ));
        }

        return new TaskResult<>(countries, OnboardingResponse.class);
    }

    public GetOnboardingOptions(RTask task, RealmManager manager) {
        super(task, manager);
    }

}
