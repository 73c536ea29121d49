/*
 * Walks the share-with-accountant screen and the invitation screen through their views, each test
 * starting from a newly signed-up user, and checks both what the screen shows and the accountant
 * code the server stores for that user. Helpers open the screen from settings, type a code one
 * digit per box and wait for the share dialog to finish its lookup; sharedWith reads the server's
 * stored code under its lock, where null means not shared. In these tests code 2468 finds an
 * accountant and 9999 finds none, so the tests use those two codes to reach success and failure.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import io.onetap.app.tax.activity.InvitationActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.activity.ShareAccountActivity;
import io.onetap.app.tax.fragment.AccountantDataDialogFragment;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandInServer;

/** Jobs S18 and S19: sharing the account with an accountant, and the accountant's invitation. */
public class AccountantScreenTest extends ScreenTest {

    /**
     * Signs up, taps the settings row by its label and follows the activity the main screen
     * starts.
     */
    private static ShareAccountActivity openShareAccount(String email) {
        MainActivity main = signUp(email);
        row(openSettings(main), "Share with your accountant").performClick();
        return follow(main, ShareAccountActivity.class);
    }

    /** Types the code into the first boxes and taps "Share". */
    private static void enterCode(ShareAccountActivity share, String code) {
        // One character per box from the first: "24" fills the first two boxes and leaves the rest
        // empty.
        for (int i = 0; i < code.length(); i++) {
            share.codeInputView.codeInputs[i].setText(code.substring(i, i + 1));
        }
        share.shareWithAccountantButton.performClick();
    }

    /** The share dialog, once the accountant it asks about has been looked up. */
    private static AccountantDataDialogFragment shareDialog(ShareAccountActivity share) {
        // A one-element array lets the lambda keep the fragment it found; the wait ends only when
        // the fragment exists and is no longer loading.
        AccountantDataDialogFragment[] dialog = new AccountantDataDialogFragment[1];
        waitFor("the share dialog", () -> (dialog[0] = (AccountantDataDialogFragment) share.getSupportFragmentManager()
                .findFragmentByTag("share_account_dialog")) != null && !dialog[0].loading);
        return dialog[0];
    }

    /**
     * The button is a DialogInterface constant; idle lets the work started by the click run.
     */
    private static void choose(AccountantDataDialogFragment dialog, int button) {
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle();
    }

    private static String sharedWith(String email) {
        synchronized (server.state()) {
            // Null when the account is not shared, or after sharing stops.
            return server.state().userByEmail(email).accountantCode;
        }
    }

    /** Picasso hands its images over after a delay of the (paused) clock: lets that pass. */
    private static void letImagesLoad() throws InterruptedException {
        // Three rounds of 100 ms real sleep and 250 ms of looper time, 750 ms of looper time in
        // all.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    @Test
    public void aWrongCodeShowsItsMessage() {
        // A wrong code must end in an alert with the not-found message, no share dialog and
        // nothing shared on the server.
        ShareAccountActivity share = openShareAccount("wrong@example.com");
        enterCode(share, "9999");

        waitFor("the message", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(share.getString(R.string.whoops_cant_find_accountant), shadowOf(message).getMessage().toString());
        assertNull(share.getSupportFragmentManager().findFragmentByTag("share_account_dialog"));
        assertNull(sharedWith("wrong@example.com"));
    }

    @Test
    public void aRightCodeShowsTheAccountantAndSharingAndStoppingChangeTheServer() throws Exception {
        ShareAccountActivity share = openShareAccount("share@example.com");
        enterCode(share, "2468");
        AccountantDataDialogFragment dialog = shareDialog(share);
        assertEquals("Northgate Accounting", dialog.name.getText().toString());
        // The lookup alone opens the dialog; only the positive button writes the code to the
        // server.
        assertNull("looking the code up shares nothing", sharedWith("share@example.com"));

        choose(dialog, DialogInterface.BUTTON_POSITIVE);
        // The server is waited for first, then the screen, which updates once the share has come
        // back.
        waitFor("the share", () -> "2468".equals(sharedWith("share@example.com")));
        waitFor("the shared accountant", () -> share.accountantName.isShown()
                && "Northgate Accounting".equals(share.accountantName.getText().toString()));
        // The accountant's image loads through Picasso, so the clock is moved on before the
        // screenshot.
        letImagesLoad();
        screenshot(share, "ShareAccountActivity");

        assertTrue(share.stopSharingButton.isEnabled());
        // Stopping must clear the code on the server and bring back the code boxes in place of the
        // stop button.
        share.stopSharingButton.performClick();
        waitFor("the stop", () -> sharedWith("share@example.com") == null);
        waitFor("the code boxes again", () -> share.askAccountantButton.isShown() && !share.stopSharingButton.isShown());
        assertTrue(share.shareWithAccountantButton.isEnabled());
    }

    @Test
    public void aShareThatFailsShowsTheErrorAndTheScreenStaysUsable() throws Exception {
        ShareAccountActivity share = openShareAccount("offline@example.com");
        enterCode(share, "2468");
        AccountantDataDialogFragment dialog = shareDialog(share);
        // The server goes away; this app keeps its address, and the next tests get a new server.
        StandInServer next = new StandInServer().start();
        server.stop();
        server = next.pointAppHere();
        choose(dialog, DialogInterface.BUTTON_POSITIVE);

        // The failure must close the dialog, show no accountant and leave the share button and
        // code boxes enabled.
        waitFor("the message", () -> shows(share, "No internet connection"));
        screenshot(share, "ShareAccountActivity-share-failed");
        assertNull(share.getSupportFragmentManager().findFragmentByTag("share_account_dialog"));
        assertFalse(share.accountantName.isShown());
        assertTrue(share.shareWithAccountantButton.isShown() && share.shareWithAccountantButton.isEnabled());
        assertTrue(share.codeInputView.isEnabled());
    }

    @Test
    public void aShortCodeAsksForAllFourDigits() throws Exception {
        ShareAccountActivity share = openShareAccount("short@example.com");
        // Two digits are typed, so the screen asks for all four and sends nothing to the server.
        enterCode(share, "24");

        waitFor("the message", () -> shows(share, "Please enter all four digits of your accountant's code"));
        screenshot(share, "ShareAccountActivity-short-code");
        assertNull(sharedWith("short@example.com"));
    }

    @Test
    public void doNotShareLeavesTheAccountUnshared() {
        ShareAccountActivity share = openShareAccount("keep@example.com");
        enterCode(share, "2468");
        // The negative button closes the dialog without sharing; the screen still offers the share
        // button.
        choose(shareDialog(share), DialogInterface.BUTTON_NEGATIVE);

        assertNull(sharedWith("keep@example.com"));
        assertFalse(share.accountantName.isShown());
        assertTrue(share.shareWithAccountantButton.isShown());
    }

    @Test
    public void askingForACodeWritesAnEmailSignedWithTheUser() {
        ShareAccountActivity share = openShareAccount("ask@example.com");
        // Tapping the ask button starts an activity whose intent carries the email in its
        // EXTRA_INTENT.
        share.askAccountantButton.performClick();

        Intent email = startedBy(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(share.getString(R.string.ask_accountant_subject), email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The email body ends with the signed-in user's email address.
        assertTrue(email.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().endsWith("ask@example.com"));
    }

    @Test
    public void theInvitationShowsTheAccountantAndItsDialog() throws Exception {
        // The invitation is started straight from its intent, with the code, the name and an image
        // URL on the server.
        MainActivity main = signUp("invited@example.com");
        // The screen that IntentNavigator.openInvitation puts on top for a shareAccountant link.
        InvitationActivity invitation = start(InvitationActivity.class, InvitationActivity.createIntent(
                main, "2468", "Northgate Accounting", server.baseUrl() + "images/accountant_2468.png"));
        letImagesLoad();
        screenshot(invitation, "InvitationActivity");
        assertEquals("Northgate Accounting", invitation.accountantName.getText().toString());
        // The code arrives already filled into the boxes.
        assertEquals("2468", invitation.codeInputView.getText());

        // Sharing from the invitation opens the same dialog by the same tag; confirming it closes
        // the invitation.
        invitation.shareWithAccountant.performClick();
        idle();
        AccountantDataDialogFragment dialog = (AccountantDataDialogFragment) invitation.getSupportFragmentManager()
                .findFragmentByTag("share_account_dialog");
        assertEquals("Northgate Accounting", dialog.name.getText().toString());
        choose(dialog, DialogInterface.BUTTON_POSITIVE);
        waitFor("the invitation to close", invitation::isFinishing);
    }
}
