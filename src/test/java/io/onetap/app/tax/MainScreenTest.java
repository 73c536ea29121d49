package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import app.navigation2.IntentNavigator;

import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.fragment.main.HomeFragment;
import io.onetap.app.tax.fragment.main.RecentsFragment;
import io.onetap.app.tax.fragment.main.SettingsFragment;

import org.junit.Test;

/** The main screen: its tabs, the home dashboard, recents, camera results and push notifications. */
public class MainScreenTest extends ScreenTest {

    @Test
    public void tabsSwitchAmongTheThreeFragments() throws Exception {
        MainActivity main = signUp("tabs@example.com");
        waitFor("home", () -> shown(main) instanceof HomeFragment);
        screenshot(main, "MainActivity-home");

        tab(main, R.id.action_recent);
        waitFor("recents", () -> shown(main) instanceof RecentsFragment);
        screenshot(main, "MainActivity-recents");

        tab(main, R.id.action_settings);
        waitFor("settings", () -> shown(main) instanceof SettingsFragment);
        screenshot(main, "MainActivity-settings");

        tab(main, R.id.action_overview);
        waitFor("home again", () -> shown(main) instanceof HomeFragment);
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());

        // A tab named by the intent (openRecents, openSettings and the deep links) opens on that tab.
        new IntentNavigator(main).openSettings();
        MainActivity settings = follow(main, MainActivity.class);
        waitFor("settings from the intent", () -> shown(settings) instanceof SettingsFragment);
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** The fragment of the main container that the user sees. */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
