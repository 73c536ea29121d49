/*
 * Runs the server's JSON through the app's Realm and JsonRealmMapper, against a StandInServer
 * reached with OkHttp. Before each test, setUp signs up a new email user, keeps the bearer token
 * for later calls, and stores the session through UserSyncService. After it, tearDown restores the
 * time zone, then closes and deletes the Realm so the next test starts empty. The helpers fetch
 * and merge as the kit's handlers do. Every Realm write goes through inTransaction, so a failure
 * cancels the write.
 */
package app.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.json.JsonDiff;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.json.JsonArray;
import io.onetap.kit.json.JsonObject;
import io.onetap.kit.realm.model.RCategory;
import io.onetap.kit.realm.model.RExpenseCategory;
import io.onetap.kit.realm.model.RPeriod;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RTag;
import io.onetap.kit.realm.model.RTaxApplication;
import io.onetap.kit.realm.model.RUser;
import io.realm.Realm;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The server's JSON into Realm and back, through the app's Realm configuration (RealmHolder), the
 * schema assets (SchemaRegistry) and JsonRealmMapper, as the handlers use them.
 */
@RunWith(RobolectricTestRunner.class)
public class JsonRealmMapperTest {

    private StandInServer server;
    private final OkHttpClient http = new OkHttpClient();
    private Realm realm;
    private JsonRealmMapper mapper;
    private JsonObject session;
    /**
     * Stays null until sign-up answers, so the sign-up request itself goes out without an
     * Authorization header.
     */
    private String token;
    private long userId;
    /**
     * The default zone captured at construction; one test switches to Tokyo, and tearDown puts
     * this one back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Throwable {
        server = new StandInServer().start();
        Application application = RuntimeEnvironment.getApplication();
        // Realm must be initialised with a context before RealmHolder opens an instance.
        Realm.init(application);
        realm = new RealmHolder().getRealm();
        // As OneTapKit.initializeMapper does.
        SchemaRegistry.init(application);
        mapper = new JsonRealmMapper(realm);

        JsonObject signUp = new JsonObject(
                "{\"credentials\": {\"type\": \"email\", \"email\": \"ann@example.com\", \"password\": \"secret\"},"
                        + " \"user\": {\"first_name\": \"Ann\", \"trading_name\": \"Ann's Plumbing\"}}");
        session = call("POST", "users/signup", signUp).getJsonObject("session");
        token = "Bearer " + session.getString("access_token");
        userId = session.getJsonObject("user").getLong("id");
        // As the kit's sign-up does: the session and its user, and an empty tax application.
        inTransaction(() -> UserSyncService.syncUser(session, realm, mapper));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        realm.close();
        // Realm refuses to delete files while an instance is still open, so the close above must
        // come first.
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        server.stop();
    }

    @Test
    public void taxLaunchBundleMapsIntoTheUsersTaxApplication() throws Throwable {
        // Posted before the bundle is fetched, so the current period's totals and the scan count
        // include it.
        postReceipt("Corner Shop", "travel", "12.50");

        RTaxApplication application = mergeTaxLaunchBundle();

        RUser user = realm.where(RUser.class).findFirst();
        assertEquals("ann@example.com", user.getEmail());
        assertEquals("Ann's Plumbing", user.getTrading_name());
        assertEquals(Long.valueOf(user.getId()), application.getUser_id());
        assertEquals(1, realm.where(RTaxApplication.class).findAll().size());

        RPeriod current = application.getTax_summary().getPeriods().get(0);
        assertEquals(currentTaxYearKey(), current.getKey());
        assertEquals("12.50", current.getExpenses_total());
        // One per-category entry for each of the 11 categories below.
        assertEquals(11, current.getExpenses_per_category().size());
        assertTrue(current.getStart_date().before(new Date()));
        assertTrue(current.getEnd_date().after(new Date()));
        // The bundle carries the current tax year and one other period.
        assertEquals(2, application.getTax_summary().getPeriods().size());

        assertEquals(11, application.getCategories().size());
        RCategory travel = realm.where(RCategory.class).equalTo("slug", "travel").findFirst();
        assertEquals("Car, van and travel expenses", travel.getName());
        // The server sends no image: a JSON null, not the text "null".
        assertNull(travel.getImage_url());
        assertNull(travel.getImageUrl());

        assertFalse(application.getSubscription_info().getIs_prime());
        // The free plan, less the receipt scanned this month.
        assertEquals(9L, application.getFeatures().getScanning().getScansLeft());
        assertEquals(10L, application.getFeatures().getScanning().getScansLimit());
        assertNull(application.getAccountant());
    }

    /**
     * Counts after a second merge show whether it updated objects or added duplicates. For
     * example, 2 periods × 11 categories gives 22 RExpenseCategory rows, not 44.
     */
    @Test
    public void fetchingTheBundleAgainUpdatesTheStoredObjects() throws Throwable {
        mergeTaxLaunchBundle();
        postReceipt("Corner Shop", "travel", "12.50");
        RTaxApplication application = mergeTaxLaunchBundle();

        assertEquals(1, realm.where(RTaxApplication.class).findAll().size());
        assertEquals(11, realm.where(RCategory.class).findAll().size());
        assertEquals(2, realm.where(RPeriod.class).findAll().size());
        assertEquals(22, realm.where(RExpenseCategory.class).findAll().size());
        // The receipt posted between the two fetches shows in the re-merged period, so the stored
        // period was updated in place.
        assertEquals("12.50", application.getTax_summary().getPeriods().get(0).getExpenses_total());
    }

    @Test
    public void editedReceiptSerialisesToTheUpdateTheServerTakes() throws Throwable {
        JsonObject tag = call("POST", "tags", new JsonObject("{\"tags\": [\"van\"]}")).getJsonArray("tags").getJsonObject(0);
        JsonObject posted = postReceipt("Corner Shop", "travel", "12.50");
        // The same receipt, fetched twice, as the home and recent bundles do.
        RReceipt stored = storeReceipt(posted.getLong("id"));
        // The second fetch merges into the same object rather than adding a receipt, as the count
        // check confirms.
        storeReceipt(posted.getLong("id"));
        assertEquals(1, realm.where(RReceipt.class).findAll().size());
        assertEquals(ProcessingStatus.Status.SUCCESS, stored.getProcessing_status().getStatus());
        assertEquals(posted.getJsonObject("file").getString("url"), String.valueOf(stored.getFile().getUrl()));
        assertEquals("image/jpeg", stored.getFile().getContentType());

        // A device east of UTC: the day picked on it is the day the server files the receipt under.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));

        // The edit screen works on a detached copy; the kit diffs it against the stored receipt.
        RReceipt edited = RealmHolder.makeEditableCopy(stored);
        edited.setVendor_name("Market Stall");
        edited.setExpense_total("20.00");
        // Parsed in Tokyo, this is local midnight, which in UTC falls 9 hours earlier on the
        // previous day. The date check on the answer fails if serialisation shifts the day by that
        // offset.
        edited.setDate(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(today()));
        // The diff keeps only the fields that differ, so server-owned fields such as
        // processing_status and file stay out of the body, as the checks below confirm.
        JsonObject body = JsonDiff.diff(mapper.toJson(stored), mapper.toJson(edited));
        // The kit sends tags as at most three ids (OneTapKit.updateReceiptTask).
        body.put("tag_ids", new JsonArray().put(tag.getLong("id")));
        body.put("id", stored.getId());
        assertFalse(body.has("processing_status"));
        assertFalse(body.has("file"));
        assertFalse(body.has("user_id"));

        JsonObject answer = call("PATCH", "receipts/" + stored.getId(), new JsonObject().put("receipt", body))
                .getJsonObject("receipt");
        assertEquals("Market Stall", answer.getString("vendor_name"));
        assertEquals("20.00", answer.getString("expense_total"));
        // The first ten characters are the yyyy-MM-dd part of the server's date.
        assertEquals(today(), answer.getString("date").substring(0, 10));
        assertEquals(currentTaxYearKey(), answer.getString("period_key"));
        assertEquals("van", answer.getJsonArray("tags").getJsonObject(0).getString("name"));

        // The answer merges back into the stored receipt (UpdateReceipt.handleSuccess).
        inTransaction(() -> mapper.fromJson(answer, RReceipt.class));
        assertEquals(1, realm.where(RReceipt.class).findAll().size());
        assertEquals("Market Stall", stored.getVendor_name());
        // The merge applied the tag from the answer to the stored receipt.
        assertEquals(1, stored.getTags().size());
        // Fetched again, the tag is the stored one, not a copy.
        storeReceipt(stored.getId());
        assertEquals(1, realm.where(RTag.class).findAll().size());
        assertEquals(1, stored.getTags().size());
    }

    @Test
    public void aTagWithoutAServerIdStaysApartFromTheStoredTags() throws Throwable {
        JsonObject van = call("POST", "tags", new JsonObject("{\"tags\": [\"van\"]}")).getJsonArray("tags").getJsonObject(0);
        long vanId = van.getLong("id");
        inTransaction(() -> mapper.fromJson(van, RTag.class));
        // A tag the user typed on the device has no id yet; the mapper writes it as "id": null.
        RTag typed = new RTag();
        typed.setName("fuel");
        JsonObject json = mapper.toJson(typed);
        assertTrue(json.isNull("id"));

        // Merging the typed tag adds a second row instead of overwriting the tag that has a server
        // id; the van tag keeps its name.
        inTransaction(() -> mapper.fromJson(json, RTag.class));
        assertEquals(2, realm.where(RTag.class).findAll().size());
        assertEquals("van", realm.where(RTag.class).equalTo("id", vanId).findFirst().getName());
    }

    @Test
    public void aJsonNullReadsAsNoValue() throws Throwable {
        // As UpdateReceipt checks whether an undated receipt has a period to refresh.
        JsonObject undated = call("POST", "receipts/manual", new JsonObject()
                .put("receipt", new JsonObject().put("vendor_name", "Kiosk").put("upload_uuid", "kiosk")))
                .getJsonObject("receipt");
        // optString gives an empty string for the server's JSON null, not the text "null".
        assertTrue(undated.optString("period_key").isEmpty());
    }

    /** GetTaxApplication.handleSuccess, on what the server answers. */
    private RTaxApplication mergeTaxLaunchBundle() throws Throwable {
        JsonObject bundle = call("GET", "tax-app/launch-bundle", null).getJsonObject("launch_bundle");
        // A lambda can only assign effectively final locals, so a one-element array carries the
        // result out of the transaction.
        RTaxApplication[] merged = new RTaxApplication[1];
        inTransaction(() -> {
            RUser user = realm.where(RUser.class).equalTo("id", userId).findFirst();
            RTaxApplication existing = realm.where(RTaxApplication.class).equalTo("user_id", user.getId()).findFirst();
            // Giving the bundle the stored application's uuid makes the mapper merge into that
            // object; the tests then find a single RTaxApplication.
            bundle.put("uuid", existing.getUuid());
            merged[0] = mapper.fromJsonObject(bundle, RTaxApplication.class);
            // The merged application is linked to the user here; the first test checks that
            // user_id matches the stored user.
            merged[0].setUser_id(user.getId());
        });
        return merged[0];
    }

    /** GET receipts/{id} merged as GetReceipt does. */
    private RReceipt storeReceipt(long id) throws Throwable {
        JsonObject json = call("GET", "receipts/" + id, null).getJsonObject("receipt");
        RReceipt[] stored = new RReceipt[1];
        // Same array holder as in mergeTaxLaunchBundle, for the merged receipt.
        inTransaction(() -> stored[0] = mapper.fromJson(json, RReceipt.class));
        return stored[0];
    }

    /**
     * The upload_uuid is built from the vendor and the total, e.g. "Corner Shop-12.50".
     */
    private JsonObject postReceipt(String vendor, String category, String total) throws Exception {
        JsonObject receipt = new JsonObject()
                .put("vendor_name", vendor)
                .put("category_slug", category)
                .put("date", today())
                .put("expense_total", total)
                .put("upload_uuid", vendor + "-" + total)
                .put("file", new JsonObject().put("content_type", "image/jpeg")
                        .put("data", Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9})));
        return call("POST", "receipts/manual", new JsonObject().put("receipt", receipt)).getJsonObject("receipt");
    }

    private JsonObject call(String method, String path, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path);
        if (token != null) request.header("Authorization", token);
        // GET has no body, because OkHttp rejects a body on GET and requires one on POST and
        // PATCH.
        request.method(method, body == null ? null
                : RequestBody.create(MediaType.parse("application/json"), body.toString()));
        try (Response response = http.newCall(request.build()).execute()) {
            // The body is read before the status check, so a failure message holds the server's
            // answer.
            String text = response.body().string();
            // Any non-2xx status throws, failing the test with the code and body text.
            if (!response.isSuccessful()) throw new IOException(response.code() + " " + text);
            return new JsonObject(text);
        }
    }

    private interface Work {
        void run() throws Throwable;
    }

    /**
     * Every write here needs an open transaction. Any throwable cancels it, so a failed step
     * leaves no transaction open for later steps or for tearDown's close.
     */
    private void inTransaction(Work work) throws Throwable {
        realm.beginTransaction();
        try {
            work.run();
            realm.commitTransaction();
        } catch (Throwable e) {
            realm.cancelTransaction();
            throw e;
        }
    }

    /**
     * Formats in the default zone at call time, so after the switch to Tokyo it gives Tokyo's
     * date.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The server's tax years start on 6 April. */
    private static String currentTaxYearKey() {
        // Uses the UTC date. A day before 6 April in year Y gives the key "(Y-1)-Y"; 6 April or
        // later gives "Y-(Y+1)".
        java.time.LocalDate day = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
        int first = day.isBefore(java.time.LocalDate.of(day.getYear(), 4, 6)) ? day.getYear() - 1 : day.getYear();
        return first + "-" + (first + 1);
    }
}
