package app.export;

import java.util.Locale;

/**
 * Turns the keys the server uses (export types such as "comprehensive", business types such as
 * "sole_trader") into the readable labels the analytics events carry.
 */
public final class TaxTypeMapper {

    private TaxTypeMapper() {
    }

    public static String map(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        String words = key.replace('_', ' ').trim();
        return words.substring(0, 1).toUpperCase(Locale.UK) + words.substring(1);
    }

    public static String fromBusinessType(String businessType) {
        return map(businessType);
    }
}
