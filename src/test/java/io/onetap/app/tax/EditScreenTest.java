/*
 * Drives the edit screen end to end under Robolectric, with each test on a freshly signed-up user.
 * newEntry, openEntry and uploadedReceipt open EditActivity the way the main screen or the recent
 * items would. action, type and confirmDialog then act on it, and each ends with idle() so that
 * posted main-thread work runs before the next check. Results are checked against the test
 * server's state by polling with waitFor or waitForOne. Every read of server.state() holds that
 * object's monitor, so it never interleaves with other code that locks the same object.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import app.navigation2.IntentNavigator;
import app.realm.tasks.OneTapKit;
import app.ui.ReceiptImageSource;

import camera.ResultFile;

import com.google.gson.JsonObject;

import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.ImagePreviewActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.realm.RTask;
import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The edit screen: new, edited, deleted and shared expenses and income, and the image preview. */
public class EditScreenTest extends ScreenTest {

    @Test
    public void manualExpenseReachesTheServer() throws Exception {
        // Passing true opens the expense form, which has the supplier field; the income test
        // passes false and gets the client field.
        EditActivity edit = newEntry("expense@example.com", true);

        // The image tab hands "add image" to the gallery and camera screens.
        edit.tabs.getTabAt(1).select();
        // The tab switch is posted, so idle() runs it before the button on that tab is looked up.
        idle();
        edit.findViewById(R.id.add_image).performClick();
        // The gallery screen is matched by the class name in the intent that the edit screen
        // started.
        assertEquals("com.norderen.android.rbcamera.gallery.GalleryActivity", startedBy(edit).getComponent().getClassName());

        // Without a supplier nothing is sent: the form comes back and the field says why.
        action(edit, R.id.action_confirm);
        // The image tab was selected above, so coming back to page 0 shows that a rejected confirm
        // returns the user to the form.
        assertEquals(0, edit.pager.getCurrentItem());
        assertEquals("Please enter a supplier", field(edit, R.id.vendor_input).getError().toString());

        type(edit, R.id.vendor_input, "Acme Supplies");
        // Typing a supplier clears the error set by the failed confirm.
        assertNull(field(edit, R.id.vendor_input).getError());
        type(edit, R.id.amount_input, "12.50");
        action(edit, R.id.action_add_note);
        assertTrue(edit.findViewById(R.id.note_input).isShown());
        type(edit, R.id.note_input, "Team lunch");
        // The typed "12.50" reads back as "£12.50", so the field reformats what is typed into it.
        assertEquals("£12.50", field(edit, R.id.amount_input).getText().toString());
        screenshot(edit, "EditActivity-expense");

        action(edit, R.id.action_confirm);
        // waitForOne keeps polling until this user has exactly one receipt and then returns it.
        JsonObject receipt = waitForOne("the new receipt", () -> server.state().receiptsOf(user("expense@example.com")));
        assertEquals("Acme Supplies", receipt.get("vendor_name").getAsString());
        // A delta of 0 demands an exact match, which holds here because 12.5 is exact in binary
        // floating point.
        assertEquals(12.5, receipt.get("expense_total").getAsDouble(), 0);
        assertEquals("Team lunch", receipt.get("description").getAsString());
        // The screen finishes itself only after a successful save.
        waitFor("the screen to close", edit::isFinishing);
    }

    @Test
    public void manualIncomeReachesTheServer() throws Exception {
        EditActivity edit = newEntry("income@example.com", false);

        action(edit, R.id.action_confirm);
        assertEquals("Please enter a client", field(edit, R.id.client_input).getError().toString());

        type(edit, R.id.client_input, "Globex Ltd");
        assertNull(field(edit, R.id.client_input).getError());
        type(edit, R.id.invoice_input, "INV-0042");
        type(edit, R.id.amount_input, "1200.00");
        assertEquals("INV-0042", field(edit, R.id.invoice_input).getText().toString());
        // The grouping separator is added as well: "1200.00" is shown as "£1,200.00".
        assertEquals("£1,200.00", field(edit, R.id.amount_input).getText().toString());
        screenshot(edit, "EditActivity-income");

        action(edit, R.id.action_confirm);
        JsonObject invoice = waitForOne("the new invoice", () -> server.state().invoicesOf(user("income@example.com")));
        assertEquals("Globex Ltd", invoice.get("client_name").getAsString());
        assertEquals("INV-0042", invoice.get("reference_number").getAsString());
        // The int 1200 is widened to a double for the exact comparison.
        assertEquals(1200, invoice.get("total").getAsDouble(), 0);
        waitFor("the screen to close", edit::isFinishing);
    }

    @Test
    public void editedIncomeAndItsDeleteReachTheServer() throws Exception {
        EditActivity create = newEntry("invoice@example.com", false);
        type(create, R.id.client_input, "Globex Ltd");
        type(create, R.id.amount_input, "100");
        action(create, R.id.action_confirm);
        // The server's id is what the recent items pass when they reopen an entry.
        long id = waitForOne("the new invoice", () -> server.state().invoicesOf(user("invoice@example.com"))).get("id").getAsLong();

        // openEntry follows the activity that the given one started, so each reopen starts from
        // the screen used last.
        EditActivity edit = openEntry(create, id, false);
        type(edit, R.id.invoice_input, "INV-7");
        action(edit, R.id.action_confirm);
        // While reference_number is still absent, value returns null and the equals check stays
        // false, so the wait continues.
        waitFor("the edit on the server", () -> "INV-7".equals(value(invoice("invoice@example.com"), "reference_number")));

        EditActivity delete = openEntry(edit, id, false);
        action(delete, R.id.action_delete);
        // The delete runs only after its confirm dialog, whose message must match exactly.
        confirmDialog("Delete this invoice?");
        // The deleted invoice is still read at index 0, now with deleted_at set.
        waitFor("the invoice deleted", () -> value(invoice("invoice@example.com"), "deleted_at") != null);
    }

    @Test
    public void editedReceiptReachesTheServer() throws Exception {
        EditActivity edit = uploadedReceipt("edit@example.com");
        // A freshly uploaded receipt has no supplier yet, and the field holds "Unknown supplier"
        // as its actual text.
        assertEquals("Unknown supplier", field(edit, R.id.vendor_input).getText().toString());

        type(edit, R.id.vendor_input, "Initech");
        type(edit, R.id.amount_input, "45.99");
        action(edit, R.id.action_confirm);

        waitFor("the edit on the server", () -> "Initech".equals(value(receipt("edit@example.com"), "vendor_name")));
        JsonObject receipt = receipt("edit@example.com");
        assertEquals(45.99, receipt.get("expense_total").getAsDouble(), 0);
        // The file object that the upload attached is still there after the edit.
        assertTrue(receipt.get("file").isJsonObject());
        waitFor("the screen to close", edit::isFinishing);
    }

    @Test
    public void deleteTrashesTheReceiptAfterItsConfirmation() throws Exception {
        EditActivity edit = uploadedReceipt("delete@example.com");
        action(edit, R.id.action_delete);
        confirmDialog("Delete this receipt?");
        waitFor("the receipt in the trash", () -> value(receipt("delete@example.com"), "deleted_at") != null);
        waitFor("the screen to close", edit::isFinishing);
    }

    @Test
    public void shareSendsTheFilledTemplateAndTheImage() throws Exception {
        EditActivity edit = uploadedReceipt("share@example.com");
        action(edit, R.id.action_share);

        // Sharing goes through a chooser; the actual ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = startedBy(edit);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Unknown supplier, sent by share@example.com with 1Tap Tax", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString();
        // Passing the body as the message shows it on failure; no "[[" may be left over from the
        // template.
        assertTrue(body, body.contains("Supplier: Unknown supplier") && body.contains("Total: £0.00") && !body.contains("[["));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is named after the supplier, with its space encoded as %20 in the provider's
        // cache path.
        assertEquals("content://io.onetap.app.tax.uk.fileprovider/cache/Unknown%20supplier.jpg", image.toString());
        // getLastPathSegment decodes %20 back to a space, which gives the real file name in the
        // cache directory.
        try (FileInputStream jpeg = new FileInputStream(new File(edit.getCacheDir(), image.getLastPathSegment()))) {
            // A width of 200 matches the bitmap that uploadedReceipt created, so the shared JPEG
            // keeps the uploaded size.
            assertEquals(200, BitmapFactory.decodeStream(jpeg).getWidth());
        }
    }

    @Test
    public void previewShowsTheUploadedImageAndItsTitle() throws Exception {
        EditActivity edit = uploadedReceipt("preview@example.com");
        edit.tabs.getTabAt(1).select();
        ImageView image = edit.findViewById(R.id.image);
        // Selecting the tab is not enough on its own; the drawable is set some time after the view
        // shows.
        waitFor("the image on the image tab", () -> image.isShown() && image.getDrawable() != null);

        image.performClick();
        ImagePreviewActivity preview = follow(edit, ImagePreviewActivity.class);
        waitFor("the picture", () -> preview.image.getDrawable() != null);
        assertEquals("Unknown supplier", preview.title.getText().toString());
        // Non-zero sizes show that the preview was laid out, not merely created.
        assertTrue(preview.title.getWidth() > 0 && preview.image.getHeight() > 0);
        screenshot(preview, "ImagePreviewActivity");
    }

    /** A new user's new entry, as the main screen opens it for manual_entry_is_expense. */
    private static EditActivity newEntry(String email, boolean expense) {
        MainActivity main = signUp(email);
        new IntentNavigator(main).openMainWithFlag(expense);
        // openMainWithFlag starts a new MainActivity, which in turn starts EditActivity; hence the
        // two follows.
        return follow(follow(main, MainActivity.class), EditActivity.class);
    }

    /** The edit screen of an entry, opened as the recent items open it. */
    private static EditActivity openEntry(Activity from, long id, boolean expense) {
        new IntentNavigator(from).openEditEntry(id, expense, 1);
        EditActivity edit = follow(from, EditActivity.class);
        // The wait ends only once the loaded entry fills its name field, so this only works for
        // entries that have one. Uploaded receipts qualify because they show "Unknown supplier".
        waitFor("the entry's form", () -> field(edit, expense ? R.id.vendor_input : R.id.client_input).length() > 0);
        return edit;
    }

    /**
     * A new user's receipt image, uploaded by the kit as the camera's result is, then opened on
     * the edit screen. The loads that the main screen started land first, so that none of them
     * replaces the recent receipts while the upload is on its way.
     */
    private static EditActivity uploadedReceipt(String email) throws Exception {
        MainActivity main = signUp(email);
        // The kit is reached through the application object and shares the app's Realm.
        OneTapKit kit = ((TaxApplication) RuntimeEnvironment.getApplication()).getNetComponent();
        Realm tasks = kit.getRealmManager().getRealm();
        // The wait lasts until no RTask has a stateCode below 3.
        waitFor("the main screen's loads", () -> tasks.where(RTask.class).lessThan("stateCode", 3L).findAll().isEmpty());

        File png = new File(main.getCacheDir(), "scan.png");
        // The 200 by 300 solid bitmap supplies the 200-pixel width that the share test checks.
        Bitmap scan = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
        scan.eraseColor(0xFF2E7D32);
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 is ignored.
            scan.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResultFile file = new ResultFile();
        file.setImagePath(Uri.fromFile(png));
        file.setThumbnailPath(Uri.fromFile(png));
        file.setMimeType("image/png");
        // A one-element array lets the lambda store the result, since a captured local must be
        // effectively final.
        Receipt[] uploaded = new Receipt[1];
        kit.uploadReceipt(user(email), new ReceiptImageSource(file), null, null).subscribe(r -> uploaded[0] = r);
        // openEntry needs the receipt's id, so the wait lasts until the emitted receipt carries
        // one.
        waitFor("the upload", () -> uploaded[0] != null && uploaded[0].getId() != null);
        return openEntry(main, uploaded[0].getId(), true);
    }

    /** Taps an action of the action bar (menu/edit), which the user must see enabled. */
    private static void action(EditActivity edit, int id) {
        MenuItem item = ((Toolbar) edit.findViewById(R.id.action_bar)).getMenu().findItem(id);
        // onOptionsItemSelected is called directly below, so this assertion stands in for what a
        // user could actually tap.
        assertTrue(item.isVisible() && item.isEnabled());
        edit.onOptionsItemSelected(item);
        idle();
    }

    private static void confirmDialog(String message) {
        // The latest dialog shown is cast to the AppCompat AlertDialog so that its message and
        // buttons can be read.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static EditText field(EditActivity edit, int id) {
        return edit.findViewById(id);
    }

    private static void type(EditActivity edit, int id, String text) {
        // setText fires the field's text watchers as typing would; idle() runs whatever they post.
        field(edit, id).setText(text);
        idle();
    }

    private static long user(String email) {
        synchronized (server.state()) {
            return server.state().userByEmail(email).id;
        }
    }

    private static JsonObject receipt(String email) {
        synchronized (server.state()) {
            // index 0 is the user's only receipt in these tests.
            return server.state().receiptsOf(user(email)).get(0);
        }
    }

    private static JsonObject invoice(String email) {
        synchronized (server.state()) {
            return server.state().invoicesOf(user(email)).get(0);
        }
    }

    private static String value(JsonObject entry, String key) {
        // Both an absent key and a JSON null give null, so callers can test with equals or != null
        // without an exception.
        return entry.has(key) && !entry.get(key).isJsonNull() ? entry.get(key).getAsString() : null;
    }

    private static JsonObject waitForOne(String what, Supplier<List<JsonObject>> entries) {
        JsonObject[] found = new JsonObject[1];
        waitFor(what, () -> {
            synchronized (server.state()) {
                List<JsonObject> list = entries.get();
                // The assignment inside the condition records the single entry. The check demands
                // exactly one, so both zero and two keep the wait going.
                return list.size() == 1 && (found[0] = list.get(0)) != null;
            }
        });
        // found holds the entry from the poll that ended the wait.
        return found[0];
    }
}
