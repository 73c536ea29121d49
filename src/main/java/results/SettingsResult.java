/*
 * Stores the settings as their uuid and finds the RSettings row again by that text.
 */
package results;

import io.onetap.kit.realm.model.RSettings;
import domain.Settings;

/**
 * The receipt application's settings, by their uuid.
 */
public class SettingsResult extends StoredModelResult<Settings> {

    public SettingsResult() {
        super(RSettings.class, "uuid", false);
    }

    @Override
    public Object keyOf(Settings model) {
        // Only an RSettings model passes this cast.
        return ((RSettings) model).getUuid();
    }
}
