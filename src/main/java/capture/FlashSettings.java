package capture;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The camera's flash toggle, kept across camera sessions in the camera's own preferences.
 */
public class FlashSettings {

    private static final String PREFS = "onetap_camera";
    private static final String KEY_FLASH = "flash_enabled";

    private final SharedPreferences prefs;

    public FlashSettings(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isEnabled() {
        return prefs.getBoolean(KEY_FLASH, false);
    }

    public void setEnabled(boolean enabled) {
        prefs.edit().putBoolean(KEY_FLASH, enabled).apply();
    }

    /** The name CameraPreview asks by. */
    public boolean isFlashEnabled() {
        return isEnabled();
    }
}
