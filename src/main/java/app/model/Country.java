/*
 * Immutable country record holding currency, tax period start, locale and lists of business types
 * and states. toString flattens it into one JSON object string and embeds each nested item through
 * that item's own toString.
 */
package app.model;

import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonException;
import io.onetap.kit.json.JsonObject;

import java.util.List;

import lombok.Data;

public @Data class Country {
    public final String countryName;
    public final String countryCode;
    public final String currency;
    public final String taxPeriodStartDate;
    public final List<BusinessType> businessTypes;
    public final List<State> states;
    public final String locale;

    @Override
    public String toString() {
        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.put("country_name", countryName);
            // countryCode is written under the key country, not country_code.
            jsonObject.put("country", countryCode);
            jsonObject.put("currency", currency);
            jsonObject.put("tax_period_start_date", taxPeriodStartDate);
            JsonArray businessTypesArray = new JsonArray();
            // Both lists must be non-null: iterating a null list throws NullPointerException,
            // which the JsonException catch below does not handle.
            for (BusinessType type : businessTypes) {
                // Each element is added as its JSON text, so the array holds strings rather than
                // nested objects.
                businessTypesArray.put(type.toString());
            }
            jsonObject.put("business_types", businessTypesArray);
            JsonArray statesArray = new JsonArray();
            for (State state : states) {
                statesArray.put(state.toString());
            }
            jsonObject.put("states", statesArray);
            jsonObject.put("locale", locale);
        } catch (JsonException e) {
            // On failure, keys after the failing put are left out of the returned string.
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
