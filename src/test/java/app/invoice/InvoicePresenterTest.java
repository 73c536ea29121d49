package app.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import app.analytics.AnalyticsTracker;
import app.camera.options.LinkData;
import app.contract.DashboardStreams;
import app.model.receipt.ReceiptDocument;
import app.model.receipt.ReceiptRecord;
import app.model.receipt.TimedLabel;
import app.prefs.SharedPreferencesUserStore;
import app.presenter.FilterPresenter;
import app.resources.AndroidResourceProvider;
import app.ui.AmountConverter;
import app.ui.CurrencyFormatter;
import app.ui.ReceiptImageSource;
import camera.ResultFile;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import io.onetap.kit.api.model.credential.GoogleCredential;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The receipt edit screen's presenter as EditModule builds it, saving an edited receipt. */
@RunWith(RobolectricTestRunner.class)
public class InvoicePresenterTest {

    @Rule
    public StandInKit kit = new StandInKit();

    @Test
    public void editedReceiptIsSaved() throws Exception {
        long userId = kit.await(kit.kit.login(new GoogleCredential("ann@example.com"))).getId();
        long receiptId = kit.await(kit.kit.submitReceiptFile(userId, new ReceiptImageSource(photo()), null, null)).getId();
        kit.await(kit.kit.fetchFullUserSummary(userId));

        Application app = RuntimeEnvironment.getApplication();
        CurrencyFormatter formatter = new CurrencyFormatter(Locale.UK, "GBP");
        // The app's DialogErrorMapper is not in the build yet: this mapper shows the error's message.
        InvoicePresenter useCases = new InvoicePresenter(kit.kit, new AndroidResourceProvider(app), formatter,
            new AmountConverter(formatter), new AnalyticsTracker(app, new SharedPreferencesUserStore(app)),
            new Picasso.Builder(app).build(), error -> new LinkData.LinkDataBuilder().setUrl(error.getMessage()).build());
        StandInKit.Screen<DashboardStreams, ReceiptDocument> screen = new StandInKit.Screen<>(DashboardStreams.class);
        kit.bind(new FilterPresenter(useCases), screen);
        TimedLabel receipt = new TimedLabel.Builder().setTimestamp(receiptId).build();

        // Opening the screen loads the receipt; then the user types a supplier, an amount and a note.
        screen.send("streamItems", receipt);
        StandInKit.idleUntil(() -> !screen.states.isEmpty() && !screen.last().isArchived() && screen.last().getDocumentId() != null);
        screen.send("streamDetails", new ReceiptRecord.Builder().setReference("Corner Cafe").setTitle("12.50").setCategory("Lunch with a client").build());
        screen.send("streamMessages", receipt);
        StandInKit.idleUntil(() -> screen.last().isSynced() || screen.last().getStatus() != null);

        assertNull(screen.last().getStatus());
        // The edit is saved in Realm first and reaches the server through the kit's task queue.
        StandInKit.idleUntil(() -> savedReceipt(userId).has("vendor_name"));
        JsonObject onServer = savedReceipt(userId);
        assertEquals("Corner Cafe", onServer.get("vendor_name").getAsString());
        // The amount goes out as the plain number parseAmount makes of "£12.50".
        assertEquals("12.5", onServer.get("expense_total").getAsString());
        assertEquals("Lunch with a client", onServer.get("description").getAsString());
    }

    private JsonObject savedReceipt(long userId) {
        synchronized (kit.server.state()) {
            return kit.server.state().receiptsOf(userId).get(0);
        }
    }

    /** A photo in the app's files, as the camera leaves it. */
    private ResultFile photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        ResultFile photo = new ResultFile();
        photo.setImagePath(Uri.fromFile(file));
        photo.setThumbnailPath(Uri.fromFile(file));
        photo.setMimeType("image/jpeg");
        return photo;
    }
}
