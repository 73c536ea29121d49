/*
 * Drives the kit end to end against a server the test runs: each test signs in, makes one kit
 * call, then checks the server's recorded state, the kit's Realm store and direct HTTP calls made
 * outside the kit. setUp must start the server, clear OneTapKit.defaultFlag before create, set the
 * base URL and start the RealmManager, in that order; tearDown detaches the manager's task
 * listener and empties both Realms before stopping the server. The kit's observables only finish
 * while the main looper is advanced, so every kit call goes through await or awaitError, and both
 * of those rely on drive to pump the looper. The server's users and receipts are read while
 * holding the lock on server.state().
 */
package app.realm.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import app.model.User;
import app.ui.ReceiptImageSource;
import camera.ResultFile;
import com.google.gson.JsonObject;
import io.onetap.kit.api.call.ApiError;
import io.onetap.kit.api.model.credential.EmailCredential;
import io.onetap.kit.api.model.credential.GoogleCredential;
import io.onetap.kit.data.model.receipts.ProcessingStatus;
import io.onetap.kit.data.model.receipts.Receipt;
import io.onetap.kit.data.model.receipts.UploadStatus;
import io.onetap.kit.realm.model.RReceipt;
import io.onetap.kit.realm.model.RSession;
import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.observers.TestSubscriber;
import server.StandInServer;

/**
 * The kit wired as TaxApplication.initNetwork wires it, against the stand-in server on 127.0.0.1:
 * the calls go through OkHttp on the network, the tasks through the kit's executor and the
 * RealmManager on the main looper, which the test drives.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapKitTest {

    /**
     * Seven bytes written as the photo file and then compared byte for byte with what the server
     * serves from the receipt's file URL.
     */
    private static final byte[] PHOTO = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    /**
     * A new server and kit are made for each test in setUp.
     */
    private StandInServer server;
    private OneTapKit kit;

    @Before
    public void setUp() throws Exception {
        // pointAppHere returns the same started server, which is kept so tests can read its state
        // and tearDown can stop it.
        server = new StandInServer().start().pointAppHere();
        Application application = RuntimeEnvironment.getApplication();
        // As TaxApplication.initNetwork does in a release build.
        OneTapKit.defaultFlag = false;
        kit = OneTapKit.create(application);
        kit.setBaseUrl("https://www.app.example/api/");
        // The manager started here is the one whose tasks listener tearDown removes again.
        kit.getRealmManager().start();
    }

    @After
    public void tearDown() {
        // The Realm stand-in keeps its stores and instances for the whole run: this kit's manager
        // must not go on dispatching the next test's tasks, nor its data show in the next test.
        kit.getRealmManager().tasks.removeChangeListener(kit.getRealmManager().tasksListener);
        // The manager's own Realm and the default instance are emptied separately; the default
        // instance is closed afterwards because getDefaultInstance opened it just here.
        kit.getRealmManager().getRealm().executeTransaction(Realm::deleteAll);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        server.stop();
    }

    @Test
    public void signInStoresTheSessionAndTheUser() {
        // A Google credential carries only the email here; await returns the last user the login
        // emitted.
        User user = await(kit.login(new GoogleCredential("ann@example.com")));

        assertEquals("ann@example.com", user.getEmail());
        // The server's user record is read under its lock so its id is not read while the server's
        // threads write.
        synchronized (server.state()) {
            assertEquals(server.state().userByEmail("ann@example.com").id, user.getId());
        }
        assertEquals(user.getId(), kit.getCurrentUser().getId());
        // The session is cast to the Realm model to reach its user and its token.
        RSession session = (RSession) kit.getCurrentSession();
        assertEquals(user.getId(), session.getUser().getId());
        // The stored authorization value is sent as the header as it is; 200 shows the server
        // still accepts it.
        assertEquals(200, probeMe(session.getAuthorizationToken()));
    }

    @Test
    public void uploadedExpenseReachesTheServerAndComesBackProcessed() throws Exception {
        // The user id from sign-in is both the owner passed to submitReceiptFile and the key for
        // the server's receipts.
        long userId = signIn("bob@example.com");
        ResultFile photo = photo();

        // As ReceiptUploadHelper.uploadRemote hands a camera file to the kit.
        Receipt receipt = await(kit.submitReceiptFile(userId, new ReceiptImageSource(photo), photo.getLatitude(), photo.getLongitude()));

        // The list is copied out under the lock and checked afterwards.
        List<JsonObject> onServer;
        synchronized (server.state()) {
            onServer = server.state().receiptsOf(userId);
        }
        assertEquals(1, onServer.size());
        JsonObject sent = onServer.get(0);
        // photo() set the latitude as the text 51.5, so the server must have received exactly that
        // string.
        assertEquals("51.5", sent.getAsJsonObject("created_location").get("lat").getAsString());
        assertArrayEquals(PHOTO, download(sent.getAsJsonObject("file").get("url").getAsString()));
        long serverId = sent.get("id").getAsLong();
        // The receipt the kit returns carries the id the server assigned, not a local one.
        assertEquals(serverId, (long) receipt.getId());
        // The stored receipt is found by that server id; its upload uuid and both statuses show
        // the kit saved the server's answer.
        RReceipt stored = kit.realmProvider.getRealm().where(RReceipt.class).equalTo("id", serverId).findFirst();
        assertEquals(sent.get("upload_uuid").getAsString(), stored.getUpload_uuid());
        assertEquals(UploadStatus.Status.UPLOADED, stored.getUploadStatus().getStatus());
        assertEquals(ProcessingStatus.Status.SUCCESS, stored.getProcessingStatus().getStatus());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheTaskRunsAgain() {
        long userId = signIn("cat@example.com");
        // The old access token is kept to prove later that it was replaced.
        String oldToken = ((RSession) kit.getCurrentSession()).getAccess_token();
        server.state().expireAccessTokens();

        // await fails on any error, so success here means the kit refreshed the token and ran the
        // task again instead of passing the failure on.
        await(kit.fetchUserTags(userId));

        // The session is read again from Realm by its user's id, because the refresh writes a new
        // token into it.
        RSession session = kit.realmProvider.getRealm().where(RSession.class).equalTo("user.id", userId).findFirst();
        assertNotEquals(oldToken, session.getAccess_token());
        assertEquals(200, probeMe(session.getAuthorizationToken()));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        long userId = signIn("dan@example.com");
        // The token must be taken before logout, since afterwards there is no current session to
        // read it from.
        String token = ((RSession) kit.getCurrentSession()).getAuthorizationToken();

        await(kit.logout(userId));

        // 401 on the old token shows the server ended the session, not just the app.
        assertEquals(401, probeMe(token));
        assertNull(kit.getCurrentUser());
    }

    @Test
    public void signInToAnUnknownAccountStoresNothing() {
        // awaitError needs exactly one error and casts it to ApiError.
        ApiError error = awaitError(kit.login(new EmailCredential("nobody@example.com", "secret")));

        assertEquals("NOT_FOUND", error.getKey());
        // A failed login must leave neither a user nor a session in the store.
        assertNull(kit.getCurrentUser());
        assertNull(kit.getCurrentSession());
    }

    @Test
    public void tokenTheServerNoLongerKnowsInvalidatesTheUser() {
        long userId = signIn("eve@example.com");
        // Signed out on another device: the server retires the token.
        assertEquals(204, call("DELETE", ((RSession) kit.getCurrentSession()).getAuthorizationToken()));

        // The next authenticated call is the first to meet the retired token.
        ApiError error = awaitError(kit.fetchUserTags(userId));

        // Unlike an expired token, an unknown token is not refreshed: the error reaches the caller
        // and the current user is cleared.
        assertEquals("TOKEN_INVALID", error.getKey());
        assertNull(kit.getCurrentUser());
    }

    private long signIn(String email) {
        // Signs in through the kit and returns only the user's id.
        return await(kit.login(new GoogleCredential(email))).getId();
    }

    /** A photo in the app's files, as the camera leaves it. */
    private ResultFile photo() throws Exception {
        // Written to the app's files directory under a fixed name, so each call overwrites the
        // same file.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(PHOTO);
        }
        ResultFile photo = new ResultFile();
        // Image and thumbnail both point at the same file.
        photo.setImagePath(Uri.fromFile(file));
        photo.setThumbnailPath(Uri.fromFile(file));
        photo.setMimeType("image/jpeg");
        // Coordinates are strings, as the camera result holds them.
        photo.setLatitude("51.5");
        photo.setLongitude("-0.12");
        return photo;
    }

    /** GET me with the given Authorization header: the server's answer code. */
    private int probeMe(String authorization) {
        return call("GET", authorization);
    }

    /** GET me, or DELETE users/sessions (sign-out), straight to the server: its answer code. */
    private int call(String method, String authorization) {
        // Any method other than GET is sent as DELETE to users/sessions: call("DELETE", token)
        // ends that token's session.
        Request.Builder request = new Request.Builder().header("Authorization", authorization);
        if (method.equals("GET")) {
            request.url(server.baseUrl() + "me");
        } else {
            request.url(server.baseUrl() + "users/sessions").delete();
        }
        // A new plain OkHttpClient per call, outside the kit; an IOException becomes an
        // AssertionError so callers need not declare it.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private byte[] download(String url) throws IOException {
        // Returns the body bytes whatever the status code is.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        }
    }

    /** Runs the kit's observable to its end (see drive); returns its last value. */
    private <T> T await(rx.Observable<T> observable) {
        // Errors fail the test first; if the kit emitted several values, the last one is returned.
        TestSubscriber<T> subscriber = drive(observable);
        subscriber.assertNoErrors();
        List<T> values = subscriber.getOnNextEvents();
        assertFalse("the kit answered nothing", values.isEmpty());
        return values.get(values.size() - 1);
    }

    private ApiError awaitError(rx.Observable<?> observable) {
        // Exactly one error is expected; the cast throws if the kit failed with anything other
        // than an ApiError.
        List<Throwable> errors = drive(observable).getOnErrorEvents();
        assertEquals("the kit should fail", 1, errors.size());
        return (ApiError) errors.get(0);
    }

    /**
     * Subscribes as the presenters do and drives the main looper until the kit's observable
     * ends, for at most ten seconds.
     */
    private <T> TestSubscriber<T> drive(rx.Observable<T> observable) {
        // The subscriber records every value, error and completion for await and awaitError to
        // read.
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // The ten-second deadline is taken once, before the loop, and checked on each pass.
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Loops until the observable completes or fails; values alone do not end the wait.
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()) {
            assertTrue("the kit did not answer in time", System.nanoTime() < deadline);
            // Each pass moves the paused main looper on by 10 ms so the kit's queued work runs,
            // then sleeps 5 ms of real time so the network threads can answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return subscriber;
    }
}
