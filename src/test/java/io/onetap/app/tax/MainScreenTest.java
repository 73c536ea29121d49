/*
 * Exercises the main screen under Robolectric: its bottom tabs, the home dashboard built from
 * totals the test server computes, recents, camera results, push messages and uploads that fail.
 * Each test signs up a new user and then works the screen. Taps go through tab, row and
 * performClick; started intents are read back with startedBy and follow. Waits poll the view text
 * or the server state. Entries are created either through camera results, handed to the activity
 * with cameraResult and shoot, or by posting straight to the server with post and call. The
 * failed-upload test stops the server and starts a new one in its finally block, so tests that run
 * after it have a server again.
 */
package io.onetap.app.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.IntentNavigator;
import app.realm.tasks.OneTapKit;

import camera.ResultFile;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.norderen.android.rbcamera.ResultFileSource;
import com.norderen.android.rbcamera.camera.ImageType;

import io.onetap.app.tax.activity.EditActivity;
import io.onetap.app.tax.activity.ImagePreviewActivity;
import io.onetap.app.tax.activity.MainActivity;
import io.onetap.app.tax.fragment.main.HomeFragment;
import io.onetap.app.tax.fragment.main.RecentsFragment;
import io.onetap.app.tax.fragment.main.SettingsFragment;
import io.onetap.app.tax.messaging.TaxFirebaseMessagingService;
import io.onetap.app.tax.view.EntryView;
import io.onetap.kit.realm.RTask;
import io.onetap.kit.realm.handler.TrashInvoice;
import io.onetap.kit.realm.handler.TrashReceipt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import receipts.ReceiptItem;
import server.StandInServer;

/** The main screen: its tabs, the home dashboard, recents, camera results and push notifications. */
public class MainScreenTest extends ScreenTest {

    @Test
    public void tabsSwitchAmongTheThreeFragments() throws Exception {
        MainActivity main = signUp("tabs@example.com");
        // Fragment transactions commit asynchronously, so the test waits for the visible fragment
        // rather than checking once.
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
        // Returning to home reuses the existing HomeFragment; a second instance would make the
        // count 2.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).count());

        // A tab named by the intent (openRecents, openSettings and the deep links) opens on that tab.
        new IntentNavigator(main).openSettings();
        // The navigator starts a new MainActivity, which is the one followed here.
        MainActivity settings = follow(main, MainActivity.class);
        waitFor("settings from the intent", () -> shown(settings) instanceof SettingsFragment);
    }

    @Test
    public void homeShowsTheTotalsTheServerComputedAndACategoryItsReceipts() throws Exception {
        // Dating both entries today puts them in the current period's totals.
        String today = java.time.LocalDate.now().toString();
        MainActivity first = signUp("home@example.com");
        // These posts go straight to the server, bypassing the app, so the home totals must come
        // from the server.
        post("receipts/manual", "home@example.com", "{\"receipt\":{\"vendor_name\":\"Paper Co\",\"category_slug\":\"office\","
                + "\"date\":\"" + today + "\",\"expense_total\":\"100.00\"}}");
        post("invoices/manual", "home@example.com", "{\"invoice\":{\"client_name\":\"Acme\",\"date\":\"" + today
                + "\",\"total\":\"1000.00\"}}");
        // Finishing the first activity makes the relaunch below load everything from the server.
        first.finish();

        // The app opened again: home loads the bundles, whose periods the server computed.
        MainActivity main = follow(launch(), MainActivity.class);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        // The profit is £1,000 of income minus £100 of expenses, which gives £900.
        waitFor("the current period's profit", () -> textOf(home.summaryView).contains("£900"));
        assertTrue(textOf(home.summaryView), textOf(home.summaryView).contains("Estimated profit for"));
        // Page 0 of the entry pager holds income and page 1 holds expenses.
        View income = home.pagerAdapter.getEntryView(0);
        waitFor("the income page", () -> textOf(income).contains("£1,000") && textOf(income).contains("Acme"));
        screenshot(main, "MainActivity-home");
        // An income row opens its invoice.
        row(home.pagerAdapter.getEntryView(0).getRecyclerView(), "Acme").performClick();
        long user = server.state().userByEmail("home@example.com").id;
        // A default of -1 makes a missing id extra fail the comparison.
        assertEquals(server.state().invoicesOf(user).get(0).get("id").getAsLong(), startedBy(main).getLongExtra("id", -1));

        home.entryPager.setCurrentItem(1);
        View expenses = home.pagerAdapter.getEntryView(1);
        waitFor("the expense total", () -> textOf(expenses).contains("£100"));
        RecyclerView list = home.pagerAdapter.getEntryView(1).getRecyclerView();
        View office = row(list, "Office");
        // Scrolled up as a user does, so that the rows under the category show.
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(list.getChildAdapterPosition(office), 0);
        office.performClick();
        // The category's receipts come from the server (POST receipts/complete) and list under it.
        waitFor("the office receipts", () -> textOf(expenses).contains("Paper Co"));
        screenshot(main, "MainActivity-home-category");
        // The row is looked up again because the list may have rebound its views after it
        // expanded; clicking it a second time closes the category.
        row(list, "Office").performClick();
        waitFor("the category closed", () -> !textOf(expenses).contains("Paper Co"));

        // The previous tax year: its summary and its (empty) expenses and income.
        TabLayout.Tab previous = ((TabLayout) home.summaryView.findViewById(R.id.summary_tabs)).getTabAt(1);
        previous.select();
        // With nothing dated in that year, the expenses page starts with £0 and the income page no
        // longer lists Acme.
        waitFor("the previous year", () -> textOf(home.summaryView).contains("for " + previous.getText())
                && textOf(expenses).startsWith("£0") && !textOf(income).contains("Acme"));

        // "Add expense" offers the camera or a manual entry.
        EntryView page = home.pagerAdapter.getEntryView(1);
        page.addEntry.performClick();
        // performIdentifierAction runs the menu item without the popup having to be shown.
        page.popupMenu.getMenu().performIdentifierAction(R.id.action_manual, 0);
        Intent manual = startedBy(main);
        // The intent for a new entry carries an id of -1.
        assertEquals(-1L, manual.getLongExtra("id", 0));
        assertTrue(manual.getBooleanExtra("is_expense", false));
    }

    @Test
    public void cameraResultsReachTheServerAndShowInRecents() throws Exception {
        MainActivity main = signUp("camera@example.com");
        // The camera button on home opens the camera.
        main.findViewById(R.id.btn_camera).performClick();
        Intent camera = startedBy(main);
        assertEquals("com.norderen.android.rbcamera.camera.CameraActivity", camera.getComponent().getClassName());
        // So does "add expense" on the empty recents tab, once.
        tab(main, R.id.action_recent);
        RecentsFragment recents = (RecentsFragment) main.getSupportFragmentManager().findFragmentByTag("recents_fragment");
        screenshot(main, "MainActivity-recents-empty");
        recents.btnAddExpense.performClick();
        // The button on the empty recents tab starts the same camera component as the button on
        // home.
        assertEquals(camera.getComponent(), startedBy(main).getComponent());
        // highlighted turning false marks the end of the request; after it no further start may be
        // queued.
        waitFor("the request done", () -> !recents.presenter.viewStateSubject.getValue().getHighlighted());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Both results answer the same camera intent with result code 2; the expense shot should
        // become a receipt and the income shot an invoice.
        shadowOf(main).receiveResult(camera, 2, cameraResult(ImageType.EXPENSE, "expense.jpg"));
        shadowOf(main).receiveResult(camera, 2, cameraResult(ImageType.INCOME, "income.jpg"));
        long user = server.state().userByEmail("camera@example.com").id;
        // Both counts are read under the state's lock so that they come from the same moment.
        waitFor("the uploads on the server", () -> {
            synchronized (server.state()) {
                return server.state().receiptsOf(user).size() == 1 && server.state().invoicesOf(user).size() == 1;
            }
        });
        long receiptId = server.state().receiptsOf(user).get(0).get("id").getAsLong();

        // Uploaded entries have no names yet, so recents shows the placeholder supplier and
        // client.
        waitFor("both entries in recents", () -> textOf(recents.recycler).contains("Unknown supplier")
                && textOf(recents.recycler).contains("Unknown client"));
        screenshot(main, "MainActivity-recents");
        row(recents.recycler, "Unknown supplier").performClick();
        Intent edit = startedBy(main);
        assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping the receipt's row opens the edit screen with that receipt's server id.
        assertEquals(receiptId, edit.getLongExtra("id", -1));
    }

    @Test
    public void pushesNotifyOnTheirChannelAndOpenTheFirstReceiptAndInvoiceOnce() throws Exception {
        MainActivity main = signUp("push@example.com");
        // The messaging service is built directly, and messages are handed to onMessageReceived as
        // RemoteMessage objects built from Bundles.
        TaxFirebaseMessagingService service = Robolectric.buildService(TaxFirebaseMessagingService.class).create().get();
        Bundle message = new Bundle();
        message.putString("mp_title", "Tax return");
        message.putString("mp_message", "Your tax return is due soon");
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager notifications = main.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // The notification must name a channel that exists, or newer Android versions would not
        // show it.
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
        assertEquals("Tax return", shadowOf(shown).getContentTitle());
        // Tapping the notification starts MainActivity.
        assertEquals(MainActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());

        // "Processing completed" from the server once two receipts and two invoices are listed as
        // processed (its reload writes what the app holds): home offers the first of each once.
        shoot(main, ImageType.EXPENSE, ImageType.EXPENSE, ImageType.INCOME, ImageType.INCOME);
        tab(main, R.id.action_recent);
        RecentsFragment recents = (RecentsFragment) main.getSupportFragmentManager().findFragmentByTag("recents_fragment");
        waitFor("two processed receipts and invoices", () -> count(textOf(recents.recycler), "Unknown supplier") == 2
                && count(textOf(recents.recycler), "Unknown client") == 2);
        tab(main, R.id.action_overview);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("home_fragment");
        long user = server.state().userByEmail("push@example.com").id;
        // The loop covers receipts first and then invoices: the event becomes
        // "receipts.processing_completed" and the tag "first_receipt", and likewise for invoices.
        for (String kind : new String[] {"receipt", "invoice"}) {
            Bundle completed = new Bundle();
            completed.putString("origin", "onetap-backend");
            completed.putString("event", kind + "s.processing_completed");
            service.onMessageReceived(new RemoteMessage(completed));
            String tag = "first_" + kind;
            waitFor("the first " + kind, () -> home.getChildFragmentManager().findFragmentByTag(tag) != null);
            // Exactly one dialog carries the tag, which is the "once" in the test's name.
            assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(f -> tag.equals(f.getTag())).count());
            DialogFragment first = (DialogFragment) home.getChildFragmentManager().findFragmentByTag(tag);
            // The uploads carry no totals, so the dialog shows £0.00.
            assertTrue(textOf(first.getDialog().getWindow().getDecorView()).contains("£0.00"));
            screenshot(first.getDialog().getWindow(), "MainActivity-first-" + kind);
            first.getDialog().findViewById(R.id.button).performClick();
            idle();
            // The button dismisses the dialog, leaving no child fragments on home.
            assertEquals(0, home.getChildFragmentManager().getFragments().size());
            Intent edit = startedBy(main);
            assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
            List<JsonObject> held = kind.equals("receipt") ? server.state().receiptsOf(user) : server.state().invoicesOf(user);
            // The opened id only has to be one of the user's two entries of this kind.
            assertTrue(held.stream().anyMatch(r -> r.get("id").getAsLong() == edit.getLongExtra("id", -1)));
        }
    }

    @Test
    public void aFailedUploadInRecentsOpensItsPreviewAndItsDeleteRemovesIt() throws Exception {
        MainActivity main = signUp("failed@example.com");
        tab(main, R.id.action_recent);
        RecentsFragment recents = (RecentsFragment) main.getSupportFragmentManager().findFragmentByTag("recents_fragment");
        // The device stays online; the server does not answer.
        server.stop();
        try {
            shoot(main, ImageType.EXPENSE, ImageType.INCOME);
            waitFor("two failed uploads", () -> count(textOf(recents.recycler), "Upload failed") == 2);
            // Failed uploads still count toward the "being processed" banner.
            assertTrue(textOf(recents.recycler).contains("2 receipts and invoices are being processed"));
            screenshot(main, "MainActivity-recents-failed");
            OneTapKit kit = ((TaxApplication) RuntimeEnvironment.getApplication()).getNetComponent();
            // Entries that never reached the server are titled by their uuid, which is how their
            // rows are found below.
            String receipt = kit.getCurrentUser().getTaxApplication().getRecentReceipts().get(0).getUuid();
            String invoice = kit.getCurrentUser().getTaxApplication().getRecentInvoices().get(0).getUuid();
            for (String uuid : new String[] {receipt, invoice}) {
                int at = 0;
                while (!(recents.itemAdapter.items.get(at) instanceof ReceiptItem && ((ReceiptItem) recents.itemAdapter.items.get(at)).title.equals(uuid))) at++;
                View row = recents.recycler.findViewHolderForAdapterPosition(at).itemView;
                row.performClick();
                ImagePreviewActivity preview = follow(main, ImagePreviewActivity.class);
                assertEquals(uuid, preview.title.getText().toString());
                // The preview's status icon is checked by the resource it was created from, the
                // red status drawable.
                assertEquals(R.drawable.processing_status_red_borderless, shadowOf(preview.status.getDrawable()).getCreatedFromResId());
                if (uuid.equals(receipt)) screenshot(preview, "ImagePreviewActivity-failed");
                row.findViewById(R.id.delete).performClick();
                // After the first delete one failed row remains, and after the second none.
                waitFor("the row gone", () -> count(textOf(recents.recycler), "Upload failed") == (uuid.equals(receipt) ? 1 : 0));
            }
            // Gone from the app too, with no call for the server: neither reached it.
            assertEquals(0, kit.getCurrentUser().getTaxApplication().getRecentReceipts().size() + kit.getCurrentUser().getTaxApplication().getRecentInvoices().size());
            // No trash task was queued for either entry, because neither existed on the server.
            assertEquals(0, kit.getRealmManager().getRealm().where(RTask.class).equalTo("handlerClassName", TrashReceipt.class.getName()).findAll().size()
                    + kit.getRealmManager().getRealm().where(RTask.class).equalTo("handlerClassName", TrashInvoice.class.getName()).findAll().size());
        } finally {
            // A new server is started and the app is pointed at it, even when the test fails.
            server = new StandInServer().start().pointAppHere();
        }
    }

    private static int count(String text, String part) {
        // A limit of -1 keeps trailing empty parts, so every match counts. For example, "a x b x"
        // split on "x" gives three parts, that is two matches. part is read as a regex, and the
        // texts passed here contain no special characters.
        return text.split(part, -1).length - 1;
    }

    /** The camera, opened from the main screen's button, answers one shot of each type. */
    private static void shoot(MainActivity main, ImageType... types) throws Exception {
        main.findViewById(R.id.btn_camera).performClick();
        Intent camera = startedBy(main);
        // Each shot is a separate result with its own file name, shot0.jpg, shot1.jpg and so on,
        // answering the same camera intent.
        for (int i = 0; i < types.length; i++) shadowOf(main).receiveResult(camera, 2, cameraResult(types[i], "shot" + i + ".jpg"));
    }

    /** What the camera answers: one small JPEG of the given type. */
    private static Intent cameraResult(ImageType type, String name) throws Exception {
        File jpeg = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A tiny 8 by 8 JPEG keeps the uploads small.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        ResultFile file = new ResultFile();
        file.setImagePath(Uri.fromFile(jpeg));
        file.setThumbnailPath(Uri.fromFile(jpeg));
        file.setMimeType("image/jpeg");
        // These extras are the keys that the main screen reads from a camera result.
        return new Intent()
                .putExtra("onetap_camera_image_type", type)
                .putExtra("onetap_camera_source", ResultFileSource.CAMERA_SINGLE)
                .putParcelableArrayListExtra("onetap_camera_selected_files", new ArrayList<>(Collections.singletonList(file)));
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the attached children are searched, so a row scrolled out of view is not found and
        // the method throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + textOf(list));
    }

    /** Calls the server stand-in's own endpoint as the user, signed in with a Google token that names the email. */
    private static String post(String path, String email, String json) throws Exception {
        // The token is cut out of the session response by text: whatever follows "access_token":"
        // up to the next quote. For {"access_token":"abc"} that is abc. The id_token sent is just
        // the email.
        String token = call("users/sessions", null,
                "{\"credentials\":{\"type\":\"google\",\"id_token\":\"" + email + "\"}}")
                .split("\"access_token\":\"")[1].split("\"")[0];
        return call(path, token, json);
    }

    private static String call(String path, String token, String json) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (token != null) http.setRequestProperty("Authorization", "Bearer " + token);
        // HttpURLConnection sends the request when the response is asked for, through
        // getInputStream below.
        http.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // The "\A" delimiter makes next() return the whole response in one piece; an empty
        // response would throw NoSuchElementException.
        try (java.util.Scanner in = new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next();
        }
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /** The fragment of the main container that the user sees. */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // The first visible fragment wins, and null comes back while none is visible, which
            // the callers' instanceof checks treat as not yet shown.
            if (fragment.isVisible()) return fragment;
        }
        return null;
    }
}
