/*
 * Signs a new user up, opens the profile screen through the app's own navigator, and checks that
 * what is entered there reaches the server and comes back into the screen. The name and address go
 * through the preference rows' dialogs, the avatar goes through the permission prompts and a
 * picker result, and the profession goes through the profession screen with its check against the
 * loaded suggestions. The helpers find a preference's list row by key, scrolling it into view
 * first so that its view holder exists. Server data is read under a lock on server.state(),
 * because the app's network work runs on other threads.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.IntentNavigator;

import com.google.gson.JsonObject;

import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.ProfessionActivity;
import io.onetap.app.tax.activity.ProfileActivity;
import io.onetap.app.tax.view.ProfessionSelectionView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** The profile screen (showProfile) and the profession screen that its "Working as" row opens. */
public class ProfileScreenTest extends ScreenTest {

    @Test
    public void nameAndAddressReachTheServerAndShowInTheirRows() throws Exception {
        ProfileActivity profile = openProfile("ann@example.com");
        // The unlimited-scans control is one the settings tab carries; the profile screen must not
        // have it.
        assertNull(profile.findViewById(R.id.btn_unlimited_scans));
        assertEquals("Currency", title(row(profile, "key_trading")));
        assertEquals("British Pound", summary(row(profile, "key_trading")));

        // The first-name dialog has the single field android.R.id.edit, which answer treats as the
        // last field, so it presses OK. The address dialog has three fields and only city presses
        // OK, so both street lines must be typed before it.
        row(profile, "key_first_name").performClick();
        answer(android.R.id.edit, "Ann");
        row(profile, "key_address").performClick();
        answer(R.id.street_one, "12 Mill Lane");
        answer(R.id.street_two, "Unit 3");
        answer(R.id.city, "Leeds");

        // The waits below read this one profile object again on each pass, so each read holds the
        // state's lock.
        JsonObject user = server.state().userByEmail("ann@example.com").profile;
        waitFor("the address on the server", () -> {
            synchronized (server.state()) {
                return user.get("address") instanceof JsonObject;
            }
        });
        // The server having the address is not enough, because the row's summary changes only once
        // the app has handled the reply. This second wait covers that.
        waitFor("the address on the screen", () -> summary(row(profile, "key_address")).contains("Leeds"));
        assertEquals("Ann", user.get("first_name").getAsString());
        assertEquals("Unit 3", user.getAsJsonObject("address").get("line_2").getAsString());
        assertEquals("Ann", summary(row(profile, "key_first_name")));
        // The summary joins the filled lines with newlines, in the order street one, street two,
        // city.
        assertEquals("12 Mill Lane\nUnit 3\nLeeds", summary(row(profile, "key_address")));
        screenshot(profile, "ProfileActivity");
    }

    @Test
    public void pickedAvatarReachesTheServerAndShows() throws Exception {
        ProfileActivity profile = openProfile("bea@example.com");
        profile.profilePicture.performClick();
        // Robolectric records the request without answering it, so nothing is granted yet.
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // Refused: the next tap explains why instead of asking, and the explanation's OK asks again.
        for (String permission : asked.requestedPermissions) {
            // A rationale flag on every requested permission is what a refusal looks like to the
            // activity.
            shadowOf(profile.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        profile.profilePicture.performClick();
        idle();
        // The same recorded request shows that the second tap did not ask again.
        assertSame(asked, shadowOf(profile).getLastRequestedPermission());
        android.app.AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(profile.getString(R.string.permission_rationale), shadowOf(rationale).getMessage().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A new recorded request shows that OK on the rationale asked again.
        assertNotSame(asked, shadowOf(profile).getLastRequestedPermission());
        // With both permissions granted, the third tap goes straight to the chooser.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        profile.profilePicture.performClick();
        idle();
        ShadowActivity.IntentForResult chooser = shadowOf(profile).getNextStartedActivityForResult();
        // The result must be delivered against this chooser's intent so that it reaches the
        // handler for request code 5.
        assertEquals(5, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File picked = new File(profile.getFilesDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The image is 1200 by 900. Scaled to 800 on its longer side, it becomes 800 by 600,
            // which is why the width is the side checked below.
            Bitmap image = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.RED);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker answers with a file URI for the JPEG written above.
        shadowOf(profile).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        State.User user = server.state().userByEmail("bea@example.com");
        waitFor("the avatar on the server", () -> {
            synchronized (server.state()) {
                return user.avatarFile != null;
            }
        });
        // Picasso hands its decoded images over in batches, after 200 ms of the host's clock.
        waitFor("the avatar on the screen", () -> {
            // Each poll moves the clock 250 ms, on top of waitFor's own 50 ms, so every pass
            // crosses one batch interval.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return profile.profilePicture.getDrawable() instanceof BitmapDrawable;
        });
        // Scaled down to 800 pixels on its longer side before the upload.
        assertEquals(800, ((BitmapDrawable) profile.profilePicture.getDrawable()).getBitmap().getWidth());
        screenshot(profile, "ProfileActivity-avatar");
    }

    @Test
    public void professionSavesAnExactProfessionAndRefusesAnother() throws Exception {
        ProfileActivity profile = openProfile("cal@example.com");
        row(profile, "key_profession").performClick();
        ProfessionActivity screen = follow(profile, ProfessionActivity.class);
        ProfessionSelectionView view = screen.profView;
        // The profession check compares the input against these suggestions, so they must be
        // loaded from the server before typing.
        waitFor("the professions", () -> view.suggestions != null && !view.suggestions.isEmpty());

        assertTrue(view.professionInput.isEnabled());
        // A text that matches no suggestion disables confirm and sets an error on the field.
        view.professionInput.setText("Astronaut-ish");
        idle();
        assertFalse(view.confirm.isEnabled());
        // getError returns a CharSequence that may be null; String.valueOf turns that into "null",
        // so a missing error fails as a plain mismatch.
        assertEquals(screen.getString(R.string.profession_error_message), String.valueOf(view.professionInput.getError()));

        view.professionInput.setText("Electrician");
        idle();
        assertTrue(view.confirm.isEnabled());
        // On this screen the confirm button reads as saving changes.
        assertEquals(screen.getString(R.string.save_changes), view.confirm.getText().toString());
        screenshot(screen, "ProfessionActivity");
        view.confirm.performClick();

        JsonObject user = server.state().userByEmail("cal@example.com").profile;
        // Closing the screen is waited for before the server's profession is read. The profile
        // row's summary is checked last, since it changes only after that.
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("Electrician", user.get("profession").getAsString());
        waitFor("the profile's row", () -> "Electrician".equals(summary(row(profile, "key_profession"))));
    }

    /**
     * Goes through the whole onboarding sign-up first, so every test starts as a user with a
     * session. An email shown in its row signals that the profile has loaded.
     */
    private static ProfileActivity openProfile(String email) {
        MainActivity main = signUp(email);
        new IntentNavigator(main).openProfile();
        ProfileActivity profile = follow(main, ProfileActivity.class);
        waitFor("the profile", () -> email.equals(summary(row(profile, "key_email"))));
        return profile;
    }

    /** The list row of the preference with the key, scrolled into view. */
    private static View row(ProfileActivity profile, String key) {
        RecyclerView list = profile.profileFragment.getListView();
        // The preference adapter maps a key to its adapter position. A key it does not know gives
        // no view holder, and the lookup below then ends in a NullPointerException.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        // Idling lets the scroll lay out the row, so that its holder can be found by position.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(android.R.id.title)).getText().toString();
    }

    private static String summary(View row) {
        // String.valueOf gives "null" for an empty summary instead of throwing.
        return String.valueOf(((TextView) row.findViewById(android.R.id.summary)).getText());
    }

    /** Types into the open dialog's field; the dialog's OK once its last field is filled. */
    private static void answer(int field, String text) {
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(field)).setText(text);
        // These are the last fields of their dialogs: the single name field, and city in the
        // address dialog.
        if (field == android.R.id.edit || field == R.id.city) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
    }
}
