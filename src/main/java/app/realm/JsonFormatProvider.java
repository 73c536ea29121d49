/*
 * Picks a JSON schema formatter for a type name. RealmList and Realm model types get Realm-aware
 * formatters built on the stored Realm, and every other type goes to one DefaultFormatProvider
 * shared by all instances.
 */
package app.realm;

import io.onetap.kit.json.formatter.DefaultFormatProvider;
import io.onetap.kit.json.formatter.FormatProvider;
import io.onetap.kit.json.formatter.JsonSchemaFormatter;
import io.onetap.kit.json.formatter.SuggestedTagNameFormatter;
import io.realm.Realm;

public class JsonFormatProvider implements FormatProvider
{
    public static FormatProvider defaultFormatProvider = new DefaultFormatProvider();

    public Realm realm;

    public JsonFormatProvider(Realm realm)
    {
        this.realm = realm;
    }

    @Override
    public JsonSchemaFormatter provideFormatter(String type)
    {
        // The checks run in order, so the exact RSuggestedTagName match must come before the
        // broader package check or that type would get a RealmModelFormatter. A null type fails
        // both equals checks and then throws at contains.
        if ("RealmList".equals(type))
        {
            return new RealmListFormatter();
        }
        else if ("io.onetap.kit.realm.model.RSuggestedTagName".equals(type))
        {
            return new SuggestedTagNameFormatter(realm);
        }
        else if (type.contains("io.onetap.kit.realm.model"))
        {
            return new RealmModelFormatter(realm);
        }

        return defaultFormatProvider.provideFormatter(type);
    }
}
