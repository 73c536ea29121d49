package response;

import app.model.BusinessType;
import app.model.Country;
import app.model.State;

import converter.Converter;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;

import java.util.ArrayList;
import java.util.List;

import results.ResultProvider;

/**
 * The markets a user can pick when onboarding. Country, BusinessType and State print themselves
 * in the server's shape (country_name, country, ..., business_types, states), so they are stored
 * as those texts and read back with the same keys GetOnboardingOptions reads.
 */
public class OnboardingResponse implements Converter<List<Country>>, ResultProvider<List<Country>> {

    @Override
    public String convert(List<Country> data) {
        JsonArray countries = new JsonArray();
        for (Country country : data) {
            countries.put(country.toString());
        }
        return countries.toString();
    }

    @Override
    public List<Country> provide(String source) throws Exception {
        JsonArray countries = new JsonArray(source);
        List<Country> result = new ArrayList<>();
        for (int i = 0; i < countries.length(); i++) {
            // Country.toString nests its business types and states as texts, so each level is
            // parsed again from its text.
            JsonObject country = new JsonObject(countries.get(i).toString());
            List<BusinessType> businessTypes = new ArrayList<>();
            JsonArray types = country.optJsonArray("business_types");
            for (int j = 0; types != null && j < types.length(); j++) {
                JsonObject type = new JsonObject(types.get(j).toString());
                businessTypes.add(new BusinessType(type.optString("slug"), type.optString("name"),
                        type.optString("description"), type.optString("image_url")));
            }
            List<State> states = new ArrayList<>();
            JsonArray stateArray = country.optJsonArray("states");
            for (int j = 0; stateArray != null && j < stateArray.length(); j++) {
                JsonObject state = new JsonObject(stateArray.get(j).toString());
                states.add(new State(state.optString("state"), state.optString("state_name")));
            }
            result.add(new Country(country.optString("country_name"), country.optString("country"),
                    country.optString("currency"), country.optString("tax_period_start_date"),
                    businessTypes, states, country.optString("locale")));
        }
        return result;
    }
}
