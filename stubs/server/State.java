package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in server (see StandInServer): everything the app's server keeps, in memory: users with
 * their profile, settings, Prime subscription, accountant link and devices; sessions with the tokens
 * it issued; receipts and invoices made from what the app posted, with the files it uploaded; tags;
 * the accountants' directory; exports and password-reset requests. It also turns them into the JSON
 * the handlers read (keys of the Realm models in io/onetap/kit/realm/model).
 *
 * Sign-in: "email" credentials check the password the user set (a user who signed up with an email
 * alone sets it with the first password they sign in with, standing for the reset link the real
 * server mails). "google", "facebook", "web_sign_in_token" and "cross_app_token" credentials stand
 * for those sign-in services: their token names the user's email (a cross_app_token this server
 * issued names its user), and an unknown email gets a new account. "invitation_token" names the
 * invitee_email. "refresh_token" swaps a session for a new one.
 *
 * Tokens: an access token lives {@link #tokenLifetimeMillis}; after that calls with it fail with
 * TOKEN_EXPIRED (the app then refreshes), and tokens this server never issued, or that a refresh or
 * a sign-out retired, fail with TOKEN_INVALID. Tests may call {@link #expireAccessTokens()}.
 *
 * Every public method is called with this object's lock held (StandInServer synchronises on it);
 * tests that read the state while the app runs should synchronise on it too.
 */
public final class State {

    /** A failure the server answers with: HTTP status, error key and metadata (see ApiError.fromResponse). */
    public static final class Failure extends RuntimeException {
        final int status;
        final String key;
        final JsonObject metadata;

        Failure(int status, String key, String message) {
            this(status, key, message, new JsonObject());
        }

        Failure(int status, String key, String message, JsonObject metadata) {
            super(message);
            this.status = status;
            this.key = key;
            this.metadata = metadata;
        }
    }

    public static final class User {
        public final long id;
        public String email;
        String password;
        /** The profile fields the app set (first_name, country, profession, address, ...). */
        public final JsonObject profile = new JsonObject();
        public final JsonObject settings = new JsonObject();
        public String accountantCode;
        public String primeSku;
        public Instant primeSince;
        public Instant primeExpires;
        public String avatarFile;
        public String emailIn;
        boolean newSignUp;
        final String referralCode;
        /** Push tokens by installation id. */
        public final Map<String, String> devices = new LinkedHashMap<>();

        User(long id, String email, String referralCode) {
            this.id = id;
            this.email = email;
            this.referralCode = referralCode;
        }
    }

    static final class Session {
        final long userId;
        final String accessToken;
        final String refreshToken;
        final String crossAppToken;
        Instant expiresAt;

        Session(long userId, String accessToken, String refreshToken, String crossAppToken, Instant expiresAt) {
            this.userId = userId;
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.crossAppToken = crossAppToken;
            this.expiresAt = expiresAt;
        }
    }

    /** A receipt (an expense) or an invoice (income). */
    public static final class Entry {
        public final long id;
        public final long userId;
        public final String uploadUuid;
        /** The fields the app posted and patched (vendor_name, date, expense_total, total, ...). */
        public final JsonObject fields = new JsonObject();
        public final Instant createdAt;
        public Instant deletedAt;
        public String fileKey;
        public String fileContentType;
        public final List<Long> tagIds = new ArrayList<>();

        Entry(long id, long userId, String uploadUuid, Instant createdAt) {
            this.id = id;
            this.userId = userId;
            this.uploadUuid = uploadUuid;
            this.createdAt = createdAt;
        }
    }

    public static final class Tag {
        public final long id;
        public final long userId;
        public String name;

        Tag(long id, long userId, String name) {
            this.id = id;
            this.userId = userId;
            this.name = name;
        }
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Keys the server sets itself; what the app sends under them is not stored as a field. */
    private static final Set<String> SERVER_KEYS = new TreeSet<>(java.util.Arrays.asList(
            "id", "uuid", "user_id", "upload_uuid", "created_at", "deleted_at", "period_key", "processing_status",
            "file", "tags", "tag_ids", "suggested_tag_names", "context_extract_warnings", "uploadStatus",
            "createdAtLocal", "periodOrder"));
    /** User keys the app may not set through PATCH me. */
    private static final Set<String> USER_SERVER_KEYS = new TreeSet<>(java.util.Arrays.asList(
            "id", "email", "email_in", "avatar", "avatar_url", "invalid", "new_sign_up", "uuid"));

    public long tokenLifetimeMillis = 60 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<Long, Entry> receipts = new LinkedHashMap<>();
    private final Map<Long, Entry> invoices = new LinkedHashMap<>();
    private final Map<Long, Tag> tags = new LinkedHashMap<>();
    private final Map<String, String> accountants = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final List<JsonObject> exports = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    /** Absolute base URL of the server, for the URLs it hands out (files, referral links, package pages). */
    String baseUrl = "";

    State() {
        for (String[] a : Catalogue.ACCOUNTANTS) accountants.put(a[0], a[1]);
    }

    // ---- Reading the state (tests) ----

    public User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The user's receipts as the server answers them, trashed ones included, oldest first. */
    public List<JsonObject> receiptsOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Entry e : receipts.values()) if (e.userId == userId) out.add(receiptJson(e));
        return out;
    }

    public List<JsonObject> invoicesOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (Entry e : invoices.values()) if (e.userId == userId) out.add(invoiceJson(e));
        return out;
    }

    public List<Tag> tagsOf(long userId) {
        List<Tag> out = new ArrayList<>();
        for (Tag t : tags.values()) if (t.userId == userId) out.add(t);
        return out;
    }

    public List<JsonObject> exports() {
        return Collections.unmodifiableList(exports);
    }

    public List<String> passwordResets() {
        return Collections.unmodifiableList(passwordResets);
    }

    /** Makes every access token issued so far expired, so the next call answers TOKEN_EXPIRED. */
    public void expireAccessTokens() {
        for (Session s : sessions.values()) s.expiresAt = Instant.now().minusSeconds(1);
    }

    // ---- Sessions ----

    /** The user a bearer token belongs to; fails with TOKEN_INVALID or TOKEN_EXPIRED. */
    User authenticate(String authorization) {
        String token = authorization == null ? null : authorization.trim();
        if (token != null && token.regionMatches(true, 0, "Bearer ", 0, 7)) token = token.substring(7).trim();
        Session session = token == null || token.isEmpty() ? null : sessions.get(token);
        if (session == null) throw new Failure(401, "TOKEN_INVALID", "Your token is invalid.");
        if (!Instant.now().isBefore(session.expiresAt)) throw new Failure(401, "TOKEN_EXPIRED", "Your token is expired");
        return users.get(session.userId);
    }

    /** POST users/sessions (signUp false) and POST users/signup (signUp true): answers the session. */
    JsonObject signIn(JsonObject body, boolean signUp) {
        JsonObject credentials = object(body, "credentials");
        if (credentials == null) throw invalid("credentials are missing");
        String type = string(credentials, "type");
        if (type == null) throw invalid("credentials.type is missing");
        User user;
        switch (type) {
            case "email": {
                String email = required(credentials, "email");
                String password = string(credentials, "password");
                user = userByEmail(email);
                if (signUp) {
                    if (user != null) throw new Failure(422, "EMAIL_ALREADY_TAKEN", "An account with this email already exists");
                    user = newUser(email, body);
                    user.password = password;
                } else {
                    if (user == null) throw new Failure(404, "NOT_FOUND", "No account with this email");
                    if (password == null || password.isEmpty()) throw invalid("password is missing");
                    if (user.password == null) user.password = password;
                    else if (!user.password.equals(password)) throw invalid("Wrong email or password");
                }
                break;
            }
            case "google":
                user = byServiceToken(required(credentials, "id_token"), body);
                break;
            case "facebook":
                user = byServiceToken(required(credentials, "access_token"), body);
                break;
            case "web_sign_in_token":
                user = byServiceToken(required(credentials, "login_token"), body);
                break;
            case "invitation_token":
                required(credentials, "invitation_token");
                user = byServiceToken(required(credentials, "invitee_email"), body);
                break;
            case "cross_app_token": {
                String token = required(credentials, "cross_app_token");
                user = null;
                for (Session s : sessions.values()) if (token.equals(s.crossAppToken)) user = users.get(s.userId);
                if (user == null) user = byServiceToken(token, body);
                break;
            }
            case "refresh_token": {
                String token = required(credentials, "refresh_token");
                Session old = null;
                for (Session s : sessions.values()) if (token.equals(s.refreshToken)) old = s;
                if (old == null) throw new Failure(401, "TOKEN_INVALID", "Your refresh token is invalid.");
                // The old access token is retired with the refresh token it came with.
                sessions.remove(old.accessToken);
                user = users.get(old.userId);
                break;
            }
            default:
                throw invalid("Unknown credentials type " + type);
        }
        if (!signUp) applySignUpFields(user, body);
        Session session = new Session(user.id, token(), token(), token(), Instant.now().plusMillis(tokenLifetimeMillis));
        sessions.put(session.accessToken, session);
        JsonObject out = new JsonObject();
        out.addProperty("access_token", session.accessToken);
        out.addProperty("refresh_token", session.refreshToken);
        out.addProperty("cross_app_token", session.crossAppToken);
        out.addProperty("expires_at", timestamp(session.expiresAt));
        out.add("user", userJson(user));
        // new_sign_up is true in the answer that made the account only.
        user.newSignUp = false;
        return out;
    }

    /** DELETE users/sessions: retires the calling token. */
    void signOut(String authorization) {
        User user = authenticate(authorization);
        String token = authorization.trim().substring(authorization.trim().indexOf(' ') + 1).trim();
        Session s = sessions.remove(token);
        if (s == null || s.userId != user.id) throw new Failure(401, "TOKEN_INVALID", "Your token is invalid.");
    }

    private User byServiceToken(String token, JsonObject body) {
        if (!token.contains("@")) throw invalid("The sign-in token does not name an email");
        User user = userByEmail(token);
        return user != null ? user : newUser(token, body);
    }

    private User newUser(String email, JsonObject body) {
        User user = new User(nextId++, email, token().substring(0, 8));
        user.newSignUp = true;
        user.profile.addProperty("country", "GB");
        user.profile.addProperty("currency", "GBP");
        user.profile.addProperty("locale", "en_GB");
        user.profile.addProperty("tax_period_start_date", Periods.DEFAULT_TAX_YEAR_START);
        user.profile.addProperty("vat_registered", false);
        user.profile.addProperty("email_in_flow_completed", false);
        user.profile.addProperty("onboarding_flow_completed", false);
        user.settings.addProperty("save_photos_to_camera_roll", false);
        user.settings.addProperty("go_to_camera_on_app_open", false);
        user.settings.add("estimated_annual_profit", JsonNull.INSTANCE);
        users.put(user.id, user);
        applySignUpFields(user, body);
        return user;
    }

    /** The profile fields and accountant invitation link that sign-up and sign-in may carry. */
    private void applySignUpFields(User user, JsonObject body) {
        JsonObject fields = object(body, "user");
        if (fields != null) mergeUser(user, fields);
        String link = string(body, "rba_accountant_invitation_link");
        if (link != null) {
            // The link ends with the accountant's code.
            String code = link.substring(link.lastIndexOf('/') + 1).replaceAll("[?#].*", "");
            if (accountants.containsKey(code)) user.accountantCode = code;
        }
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- Users ----

    JsonObject userJson(User user) {
        JsonObject o = user.profile.deepCopy();
        o.addProperty("id", user.id);
        o.addProperty("email", user.email);
        o.addProperty("email_in", user.emailIn);
        o.addProperty("avatar_url", user.avatarFile == null ? null : baseUrl + "files/" + user.avatarFile);
        o.addProperty("new_sign_up", user.newSignUp);
        return o;
    }

    /** PATCH me: the fields the app sent, and an avatar {content_type, data (base64)} when it sent one. */
    JsonObject updateUser(User user, JsonObject fields) {
        if (fields == null) throw invalid("user is missing");
        JsonObject avatar = object(fields, "avatar");
        if (avatar != null) user.avatarFile = storeFile(avatar);
        mergeUser(user, fields);
        return userJson(user);
    }

    private static void mergeUser(User user, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!USER_SERVER_KEYS.contains(e.getKey()) && !e.getKey().startsWith("_")) user.profile.add(e.getKey(), e.getValue());
        }
    }

    /** PUT me/email-in: the address the user forwards receipts to. */
    JsonObject emailIn(User user) {
        if (user.emailIn == null) user.emailIn = "receipts-" + user.id + "-" + token().substring(0, 6).toLowerCase() + "@inbound.example";
        return userJson(user);
    }

    void requestPasswordReset(String email) {
        if (email == null || userByEmail(email) == null) throw new Failure(404, "NOT_FOUND", "No account with this email");
        passwordResets.add(email);
    }

    JsonObject updateSettings(User user, JsonObject fields) {
        if (fields == null) throw invalid("settings are missing");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!"uuid".equals(e.getKey())) user.settings.add(e.getKey(), e.getValue());
        }
        return user.settings.deepCopy();
    }

    void registerDevice(User user, String installationId, JsonObject device) {
        String token = device == null ? null : string(device, "token");
        if (token == null) throw invalid("device.token is missing");
        user.devices.put(installationId, token);
    }

    JsonObject referralLink(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("url", baseUrl + "referrals/" + user.referralCode);
        return o;
    }

    // ---- Files ----

    /** Stores {content_type, data (base64)} and answers the key it is served under (GET files/{key}). */
    private String storeFile(JsonObject file) {
        String data = string(file, "data");
        if (data == null) throw invalid("file.data is missing");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw invalid("file.data is not base64");
        }
        String key = token();
        String type = string(file, "content_type");
        files.put(key, new StoredFile(type == null ? "application/octet-stream" : type, bytes));
        return key;
    }

    StoredFile file(String key) {
        return files.get(key);
    }

    // ---- Receipts and invoices ----

    /**
     * POST receipts, receipts/manual, invoices and invoices/manual. Reading the amounts off an image
     * is not rebuilt: the entry is processed at once with the fields the app sent, and the user fills
     * in the rest on the edit screen.
     */
    JsonObject createEntry(User user, JsonObject body, boolean receipt) {
        String kind = receipt ? "receipt" : "invoice";
        if (body == null) throw invalid(kind + " is missing");
        String uploadUuid = string(body, "upload_uuid");
        Map<Long, Entry> store = receipt ? receipts : invoices;
        if (uploadUuid != null) {
            for (Entry e : store.values()) {
                if (e.userId == user.id && uploadUuid.equals(e.uploadUuid)) {
                    JsonObject fields = new JsonObject();
                    fields.add(kind, receipt ? receiptJson(e) : invoiceJson(e));
                    JsonObject metadata = new JsonObject();
                    metadata.add("fields", fields);
                    throw new Failure(409, receipt ? "DUPLICATE_RECEIPT_UPLOAD" : "DUPLICATE_INVOICE_UPLOAD",
                            "This " + kind + " was uploaded already", metadata);
                }
            }
        }
        Entry e = new Entry(nextId++, user.id, uploadUuid, Instant.now());
        JsonObject file = object(body, "file");
        if (file != null) {
            e.fileKey = storeFile(file);
            e.fileContentType = string(file, "content_type");
        }
        if (!body.has("currency")) e.fields.addProperty("currency", string(user.profile, "currency"));
        if (!body.has("submission_method")) e.fields.addProperty("submission_method", "Android");
        // The image is not read, so an image upload that carries no date is dated on the day it came in.
        if (file != null && !body.has("date")) e.fields.addProperty("date", e.createdAt.truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString());
        // Nor is its amount: one that carries none is processed with a total of zero.
        if (file != null && !body.has(receipt ? "expense_total" : "total")) e.fields.addProperty(receipt ? "expense_total" : "total", "0.00");
        mergeEntry(user, e, body);
        store.put(e.id, e);
        return receipt ? receiptJson(e) : invoiceJson(e);
    }

    Entry entry(User user, long id, boolean receipt) {
        Entry e = (receipt ? receipts : invoices).get(id);
        if (e == null || e.userId != user.id) throw new Failure(404, "NOT_FOUND", (receipt ? "Receipt " : "Invoice ") + id + " not found");
        return e;
    }

    /** PATCH receipts/{id} and invoices/{id}: the diff the app sent. */
    JsonObject updateEntry(User user, long id, JsonObject diff, boolean receipt) {
        if (diff == null) throw invalid((receipt ? "receipt" : "invoice") + " is missing");
        Entry e = entry(user, id, receipt);
        mergeEntry(user, e, diff);
        return receipt ? receiptJson(e) : invoiceJson(e);
    }

    JsonObject trash(User user, long id, boolean receipt) {
        Entry e = entry(user, id, receipt);
        if (e.deletedAt == null) e.deletedAt = Instant.now();
        return receipt ? receiptJson(e) : invoiceJson(e);
    }

    private void mergeEntry(User user, Entry e, JsonObject body) {
        for (Map.Entry<String, JsonElement> f : body.entrySet()) {
            String key = f.getKey();
            if (SERVER_KEYS.contains(key) || key.startsWith("_")) continue;
            // Empty location objects carry nothing.
            if (f.getValue().isJsonObject() && f.getValue().getAsJsonObject().size() == 0) continue;
            e.fields.add(key, f.getValue());
        }
        if (Periods.dayOf(e.fields.get("date")) == null && body.has("date") && !body.get("date").isJsonNull()) {
            throw invalid("date " + body.get("date") + " is not a date");
        }
        String slug = Periods.text(e.fields, "category_slug");
        if (!Catalogue.isUncategorised(slug) && !Catalogue.isCategory(slug)) throw invalid("Unknown category " + slug);
        List<Long> ids = tagIds(body);
        if (ids != null) {
            for (Long id : ids) {
                Tag t = tags.get(id);
                if (t == null || t.userId != user.id) throw invalid("Unknown tag " + id);
            }
            e.tagIds.clear();
            e.tagIds.addAll(ids);
        }
    }

    /** tag_ids as an array or as the text of one (UpdateReceipt sends either), else the ids of "tags" objects. */
    private static List<Long> tagIds(JsonObject body) {
        JsonElement ids = body.get("tag_ids");
        if (ids != null && ids.isJsonPrimitive()) ids = JsonParser.parseString(ids.getAsString());
        if (ids == null || !ids.isJsonArray()) {
            JsonElement list = body.get("tags");
            if (list == null || !list.isJsonArray()) return null;
            ids = new JsonArray();
            for (JsonElement t : list.getAsJsonArray()) {
                if (t.isJsonObject() && t.getAsJsonObject().has("id")) ids.getAsJsonArray().add(t.getAsJsonObject().get("id"));
            }
        }
        List<Long> out = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray()) if (!id.isJsonNull()) out.add(id.getAsLong());
        return out;
    }

    private JsonObject entryJson(Entry e) {
        JsonObject o = e.fields.deepCopy();
        User user = users.get(e.userId);
        o.addProperty("id", e.id);
        o.addProperty("upload_uuid", e.uploadUuid);
        o.addProperty("user_id", e.userId);
        o.addProperty("created_at", timestamp(e.createdAt));
        o.addProperty("deleted_at", e.deletedAt == null ? null : timestamp(e.deletedAt));
        o.addProperty("period_key", periods(user).keyOf(e.fields));
        JsonObject status = new JsonObject();
        // The app reads the status under "status" (schema processing_status.json, alias of internal_status).
        status.addProperty("status", "success");
        o.add("processing_status", status);
        if (e.fileKey != null) {
            JsonObject file = new JsonObject();
            file.addProperty("url", baseUrl + "files/" + e.fileKey);
            file.addProperty("thumb_url", baseUrl + "files/" + e.fileKey);
            file.addProperty("content_type", e.fileContentType);
            o.add("file", file);
        }
        return o;
    }

    JsonObject receiptJson(Entry e) {
        JsonObject o = entryJson(e);
        JsonArray list = new JsonArray();
        for (Long id : e.tagIds) {
            Tag t = tags.get(id);
            if (t != null) list.add(tagJson(t));
        }
        o.add("tags", list);
        // Suggestions: the names of the tags the user put on other receipts from the same vendor.
        Set<String> suggested = new TreeSet<>();
        String vendor = Periods.text(e.fields, "vendor_name");
        if (vendor != null) {
            for (Entry other : receipts.values()) {
                if (other != e && other.userId == e.userId && vendor.equalsIgnoreCase(Periods.text(other.fields, "vendor_name"))) {
                    for (Long id : other.tagIds) if (tags.containsKey(id) && !e.tagIds.contains(id)) suggested.add(tags.get(id).name);
                }
            }
        }
        JsonArray names = new JsonArray();
        for (String n : suggested) names.add(n);
        o.add("suggested_tag_names", names);
        // No image is read, so there is nothing to warn about.
        o.add("context_extract_warnings", new JsonArray());
        return o;
    }

    JsonObject invoiceJson(Entry e) {
        JsonObject o = entryJson(e);
        if (!o.has("currency_converted")) o.addProperty("currency_converted", false);
        return o;
    }

    /** The user's live (not trashed) receipts or invoices. */
    List<Entry> live(User user, boolean receipt) {
        List<Entry> out = new ArrayList<>();
        for (Entry e : (receipt ? receipts : invoices).values()) if (e.userId == user.id && e.deletedAt == null) out.add(e);
        return out;
    }

    /**
     * POST receipts/complete and invoices/complete: the newest live entries by "date" (undated last)
     * or by "created_at", without the ids the app holds, filtered by category and period, up to limit.
     */
    JsonArray complete(User user, boolean receipt, JsonObject body, String categorySlug, String periodKey, Integer limit, String order) {
        Set<Long> exclude = new TreeSet<>();
        JsonElement ids = body == null ? null : body.get("exclude_ids");
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) if (!id.isJsonNull()) exclude.add(id.getAsLong());
        Periods periods = periods(user);
        List<Entry> list = new ArrayList<>();
        for (Entry e : live(user, receipt)) {
            if (exclude.contains(e.id)) continue;
            if (categorySlug != null && !categorySlug.equals(Periods.text(e.fields, "category_slug"))) continue;
            if (periodKey != null && !periodKey.equals(periods.keyOf(e.fields))) continue;
            list.add(e);
        }
        sort(list, order);
        JsonArray out = new JsonArray();
        int max = limit == null || limit <= 0 ? 30 : limit;
        for (Entry e : list) {
            if (out.size() >= max) break;
            out.add(receipt ? receiptJson(e) : invoiceJson(e));
        }
        return out;
    }

    static void sort(List<Entry> list, String order) {
        Comparator<Entry> byCreated = Comparator.comparing((Entry e) -> e.createdAt).thenComparing(e -> e.id).reversed();
        if ("created_at".equals(order)) {
            list.sort(byCreated);
        } else {
            list.sort(Comparator.comparing((Entry e) -> Periods.dayOf(e.fields.get("date")),
                    Comparator.nullsFirst(Comparator.<LocalDate>naturalOrder())).reversed().thenComparing(byCreated));
        }
    }

    /** The newest live entries by creation, for the home and recent bundles. */
    JsonArray recent(User user, boolean receipt, int max) {
        List<Entry> list = live(user, receipt);
        sort(list, "created_at");
        JsonArray out = new JsonArray();
        for (Entry e : list) {
            if (out.size() >= max) break;
            out.add(receipt ? receiptJson(e) : invoiceJson(e));
        }
        return out;
    }

    // ---- Tags ----

    static JsonObject tagJson(Tag t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        return o;
    }

    JsonArray tagsJson(User user) {
        JsonArray out = new JsonArray();
        for (Tag t : tagsOf(user.id)) out.add(tagJson(t));
        return out;
    }

    Tag tag(User user, long id) {
        Tag t = tags.get(id);
        if (t == null || t.userId != user.id) throw new Failure(404, "NOT_FOUND", "Tag " + id + " not found");
        return t;
    }

    /** The user's tag of that name (any case), made when missing. */
    private Tag tagNamed(User user, String name) {
        if (name == null || name.trim().isEmpty()) throw invalid("A tag needs a name");
        for (Tag t : tagsOf(user.id)) if (t.name.equalsIgnoreCase(name.trim())) return t;
        Tag t = new Tag(nextId++, user.id, name.trim());
        tags.put(t.id, t);
        return t;
    }

    /** POST tags {"tags": [name or {name}]}: answers the tags, made or found. */
    JsonArray createTags(User user, JsonObject body) {
        JsonElement list = body == null ? null : body.get("tags");
        if (list == null || !list.isJsonArray()) throw invalid("tags is missing");
        JsonArray out = new JsonArray();
        for (JsonElement n : list.getAsJsonArray()) {
            String name = n.isJsonObject() ? string(n.getAsJsonObject(), "name") : n.getAsString();
            out.add(tagJson(tagNamed(user, name)));
        }
        return out;
    }

    JsonObject renameTag(User user, long id, JsonObject body) {
        Tag t = tag(user, id);
        String name = body == null ? null : string(body, "name");
        if (name == null || name.trim().isEmpty()) throw invalid("A tag needs a name");
        t.name = name.trim();
        return tagJson(t);
    }

    void deleteTag(User user, long id) {
        Tag t = tag(user, id);
        tags.remove(t.id);
        for (Entry e : receipts.values()) e.tagIds.remove(t.id);
    }

    /** PATCH receipts/{id}/tags {"tags": [names]}: the receipt's tags become those; answers their names. */
    JsonArray setReceiptTags(User user, long id, JsonElement names) {
        Entry e = entry(user, id, true);
        if (names == null || !names.isJsonArray()) throw invalid("tags is missing");
        List<Long> ids = new ArrayList<>();
        for (JsonElement n : names.getAsJsonArray()) {
            Tag t = tagNamed(user, n.getAsString());
            if (!ids.contains(t.id)) ids.add(t.id);
        }
        e.tagIds.clear();
        e.tagIds.addAll(ids);
        JsonArray out = new JsonArray();
        for (Long t : ids) out.add(tags.get(t).name);
        return out;
    }

    JsonArray tagReceipts(User user, long tagId, String periodKey) {
        tag(user, tagId);
        Periods periods = periods(user);
        List<Entry> list = new ArrayList<>();
        for (Entry e : live(user, true)) if (e.tagIds.contains(tagId) && periodKey.equals(periods.keyOf(e.fields))) list.add(e);
        sort(list, "date");
        JsonArray out = new JsonArray();
        for (Entry e : list) out.add(receiptJson(e));
        return out;
    }

    /** GET summaries/{period}/tags: per tag of the user, how many receipts of the period carry it and their total. */
    JsonArray tagsSummary(User user, String periodKey) {
        Periods periods = periods(user);
        JsonArray out = new JsonArray();
        for (Tag t : tagsOf(user.id)) {
            long count = 0;
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (Entry e : live(user, true)) {
                if (e.tagIds.contains(t.id) && periodKey.equals(periods.keyOf(e.fields))) {
                    count++;
                    sum = sum.add(Periods.amount(e.fields.get("expense_total")));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("period_key", periodKey);
            o.addProperty("tag_id", t.id);
            o.addProperty("name", t.name);
            o.addProperty("receipts_count", count);
            o.addProperty("receipts_amount", Periods.money(sum));
            out.add(o);
        }
        return out;
    }

    JsonArray autocompleteTags(User user) {
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Tag t : tagsOf(user.id)) names.add(t.name);
        JsonArray out = new JsonArray();
        for (String n : names) out.add(n);
        return out;
    }

    // ---- Accountants ----

    JsonObject accountantJson(String code) {
        String name = accountants.get(code);
        if (name == null) throw new Failure(404, "NOT_FOUND", "No accountant with code " + code);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("name", name);
        o.addProperty("logo_url", baseUrl + "images/accountant_" + code + ".png");
        return o;
    }

    JsonObject linkAccountant(User user, JsonObject body) {
        String code = body == null ? null : string(body, "code");
        if (code == null) throw invalid("accountant.code is missing");
        JsonObject accountant = accountantJson(code);
        user.accountantCode = code;
        return accountant;
    }

    void unlinkAccountant(User user) {
        user.accountantCode = null;
    }

    private JsonElement accountantOf(User user) {
        // Sent as an explicit null when unlinked: the launch-bundle handlers then drop the local one.
        return user.accountantCode == null || !accountants.containsKey(user.accountantCode)
                ? JsonNull.INSTANCE : accountantJson(user.accountantCode);
    }

    // ---- Prime ----

    boolean isPrime(User user) {
        return user.primeExpires != null && Instant.now().isBefore(user.primeExpires);
    }

    /**
     * PUT subscriptions/android/purchase. Stands for the server's check of the purchase with Google
     * Play: it needs a known SKU and purchase data, and takes the signature as it comes.
     */
    JsonObject purchase(User user, JsonObject body) {
        String sku = body == null ? null : string(body, "sku");
        if (sku == null || Catalogue.packageOf(sku) < 0) throw invalid("Unknown sku " + sku);
        JsonObject validation = object(body, "validation_data");
        if (validation == null || string(validation, "purchase_data") == null) throw invalid("validation_data.purchase_data is missing");
        Instant now = Instant.now();
        Instant from = isPrime(user) ? user.primeExpires : now;
        user.primeExpires = from.atZone(ZoneOffset.UTC).plus(1, Catalogue.isYearly(sku) ? ChronoUnit.YEARS : ChronoUnit.MONTHS).toInstant();
        if (!isPrime(user) || user.primeSince == null) user.primeSince = now;
        user.primeSku = sku;
        JsonObject o = new JsonObject();
        o.addProperty("sku", sku);
        o.addProperty("expires_at", timestamp(user.primeExpires));
        o.add("subscription_info", subscriptionInfo(user));
        return o;
    }

    JsonObject subscriptionInfo(User user) {
        boolean prime = isPrime(user);
        JsonObject o = new JsonObject();
        o.addProperty("subscription_name", prime ? (String) Catalogue.PACKAGES[Catalogue.packageOf(user.primeSku)][0] : "Free");
        o.addProperty("is_prime", prime);
        o.addProperty("expiration_date", prime ? DateTimeFormatter.ISO_LOCAL_DATE.format(user.primeExpires.atZone(ZoneOffset.UTC)) : null);
        return o;
    }

    /** Users who went Prime in the last 30 days. */
    long newMonthlyPrimeSubscribers() {
        Instant since = Instant.now().minus(30, ChronoUnit.DAYS);
        long n = 0;
        for (User u : users.values()) if (isPrime(u) && u.primeSince != null && u.primeSince.isAfter(since)) n++;
        return n;
    }

    // ---- Bundles ----

    Periods periods(User user) {
        return new Periods(string(user.profile, "tax_period_start_date"), LocalDate.now(ZoneOffset.UTC));
    }

    /** RFeatures, from the user's plan and what they stored. */
    JsonObject features(User user) {
        boolean prime = isPrime(user);
        LocalDate month = LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1);
        long scansThisMonth = 0;
        long bytes = 0;
        for (Entry e : receipts.values()) {
            if (e.userId != user.id || e.fileKey == null) continue;
            if (!e.createdAt.atZone(ZoneOffset.UTC).toLocalDate().isBefore(month)) scansThisMonth++;
        }
        for (Map<Long, Entry> store : java.util.Arrays.asList(receipts, invoices)) {
            for (Entry e : store.values()) if (e.userId == user.id && e.fileKey != null) bytes += files.get(e.fileKey).bytes.length;
        }
        long storageLimit = prime ? Catalogue.PRIME_STORAGE_MB : Catalogue.FREE_STORAGE_MB;

        JsonObject scanning = new JsonObject();
        scanning.addProperty("receipt_scans_limit", prime ? Catalogue.PRIME_SCANS : Catalogue.FREE_MONTHLY_SCANS);
        scanning.addProperty("receipt_scans_left", prime ? Catalogue.PRIME_SCANS : Math.max(0, Catalogue.FREE_MONTHLY_SCANS - scansThisMonth));
        scanning.addProperty("show_counter_from", Catalogue.SHOW_COUNTER_FROM);
        JsonObject storage = new JsonObject();
        storage.addProperty("storage_limit_mb", storageLimit);
        storage.addProperty("storage_left_mb", Math.max(0, storageLimit - bytes / (1024 * 1024)));
        JsonObject vat = new JsonObject();
        JsonElement registered = user.profile.get("vat_registered");
        boolean vatRegistered = registered != null && registered.isJsonPrimitive() && registered.getAsBoolean();
        vat.addProperty("field_state", vatRegistered ? "editable" : "hidden");
        vat.addProperty("vat_registered_enabled", true);
        JsonObject expenses = new JsonObject();
        expenses.addProperty("basic_csv_export_enabled", true);
        expenses.addProperty("basic_pdf_export_enabled", true);
        expenses.addProperty("comprehensive_csv_export_enabled", prime);
        expenses.addProperty("comprehensive_pdf_export_enabled", prime);
        JsonObject form = new JsonObject();
        form.addProperty("pdf_export_enabled", prime);
        JsonObject ui = new JsonObject();
        ui.addProperty("share_with_accountant_enabled", true);
        ui.addProperty("income_tax_enabled", true);
        ui.addProperty("tax_app_available", true);
        JsonObject refer = new JsonObject();
        refer.addProperty("enabled", true);
        JsonObject categorization = new JsonObject();
        categorization.addProperty("allow_uncategorized", true);
        JsonObject home = new JsonObject();
        home.addProperty("tax_tips_enabled", true);
        // The first-receipt popup is for users who have not stored a receipt yet.
        home.addProperty("first_receipt_popup_enabled", live(user, true).isEmpty());

        JsonObject o = new JsonObject();
        o.add("scanning", scanning);
        o.add("storage", storage);
        o.add("vat", vat);
        o.add("expenses", expenses);
        o.add("self_assessment_form", form);
        o.add("ui_settings", ui);
        o.add("refer_a_friend", refer);
        o.add("categorization", categorization);
        o.add("ui_home_screen", home);
        return o;
    }

    int inProcessingItemsCount(User user) {
        // Uploads are processed as they arrive (see createEntry), so none waits.
        return 0;
    }

    /** GET app/launch-bundle (RReceiptApplication). */
    JsonObject launchBundle(User user) {
        Periods periods = periods(user);
        JsonObject o = new JsonObject();
        o.add("accountant", accountantOf(user));
        o.add("categories", Catalogue.categories());
        o.add("features", features(user));
        o.add("home_summary", periods.homeSummary(live(user, true), string(user.profile, "currency")));
        o.add("settings", user.settings.deepCopy());
        o.add("subscription_info", subscriptionInfo(user));
        o.add("tax_summary", periods.taxSummary(live(user, true), live(user, false)));
        o.add("tips", Catalogue.tips());
        o.addProperty("new_monthly_prime_subscribers", newMonthlyPrimeSubscribers());
        return o;
    }

    /** GET tax-app/launch-bundle (RTaxApplication). */
    JsonObject taxLaunchBundle(User user) {
        JsonObject o = taxHomeBundle(user);
        o.add("accountant", accountantOf(user));
        o.add("categories", Catalogue.categories());
        return o;
    }

    /** GET tax-app/home-bundle, as GetTaxHomeBundle reads it. */
    JsonObject taxHomeBundle(User user) {
        JsonObject o = new JsonObject();
        o.add("tax_summary", periods(user).taxSummary(live(user, true), live(user, false)));
        o.add("subscription_info", subscriptionInfo(user));
        o.add("features", features(user));
        o.addProperty("in_processing_items_count", inProcessingItemsCount(user));
        o.addProperty("new_monthly_prime_subscribers", newMonthlyPrimeSubscribers());
        return o;
    }

    /** GET tax-app/recent-bundle: the newest receipts and invoices. */
    JsonObject recentBundle(User user) {
        JsonObject o = new JsonObject();
        o.add("receipts", recent(user, true, 20));
        o.add("invoices", recent(user, false, 20));
        return o;
    }

    // ---- Exports and tax forms ----

    /**
     * POST exports {type, export_format, transactions?, tax_period_keys, deliver_to}: kept with the
     * totals of each period, standing for the file the server mails to deliver_to.
     */
    void export(User user, JsonObject body) {
        if (body == null) throw invalid("The export is missing");
        String type = string(body, "type");
        if (type == null) throw invalid("type is missing");
        if (!body.has("export_format")) throw invalid("export_format is missing");
        JsonElement keys = body.get("tax_period_keys");
        if (keys == null || !keys.isJsonArray() || keys.getAsJsonArray().size() == 0) throw invalid("tax_period_keys is missing");
        JsonElement to = body.get("deliver_to");
        if (to == null || !to.isJsonArray() || to.getAsJsonArray().size() == 0) throw invalid("deliver_to is missing");
        for (JsonElement address : to.getAsJsonArray()) {
            if (address.isJsonNull() || !address.getAsString().contains("@")) throw invalid("deliver_to holds no email: " + address);
        }
        Periods periods = periods(user);
        JsonArray totals = new JsonArray();
        for (JsonElement key : keys.getAsJsonArray()) {
            if (!Periods.isKey(key.getAsString())) throw invalid("Unknown tax period " + key);
            totals.add(periods.period(key.getAsString(), live(user, true), live(user, false)));
        }
        JsonObject record = body.deepCopy();
        record.addProperty("id", nextId++);
        record.addProperty("user_id", user.id);
        record.addProperty("created_at", timestamp(Instant.now()));
        record.add("periods", totals);
        exports.add(record);
    }

    /** GET tax-forms/{key}/form.pdf: the period's totals as a one-page PDF. */
    byte[] taxForm(User user, String key) {
        if (!Periods.isKey(key)) throw new Failure(404, "NOT_FOUND", "Unknown tax period " + key);
        JsonObject p = periods(user).period(key, live(user, true), live(user, false));
        String currency = string(user.profile, "currency");
        List<String> lines = new ArrayList<>();
        lines.add("Self assessment summary " + key);
        lines.add(user.email);
        lines.add("From " + p.get("start_date").getAsString().substring(0, 10) + " to " + p.get("end_date").getAsString().substring(0, 10));
        for (String field : new String[]{"income_total", "expenses_total", "estimated_profit", "estimated_yearly_tax"}) {
            lines.add(field.replace('_', ' ') + ": " + p.get(field).getAsString() + " " + currency);
        }
        return Pdf.onePage(lines);
    }

    // ---- JSON helpers ----

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Dates and times go out as ISO 8601 in UTC with milliseconds, e.g. 2024-04-06T00:00:00.000Z. */
    static String timestamp(Instant instant) {
        return TIMESTAMP.format(instant);
    }

    static String timestamp(LocalDate day) {
        return timestamp(day.atStartOfDay(ZoneOffset.UTC).toInstant());
    }

    static JsonObject object(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static String string(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }

    private static String required(JsonObject o, String key) {
        String value = string(o, key);
        if (value == null || value.isEmpty()) throw invalid("credentials." + key + " is missing");
        return value;
    }

    static Failure invalid(String message) {
        return new Failure(422, "VALIDATION_FAILED", message);
    }

    /** A minimal PDF writer for the tax form: one page of text lines. */
    static final class Pdf {
        static byte[] onePage(List<String> lines) {
            StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
            for (String line : lines) {
                text.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
            }
            text.append("ET");
            String[] objects = {
                    "<< /Type /Catalog /Pages 2 0 R >>",
                    "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                    "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            };
            StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
            int[] offsets = new int[objects.length];
            for (int i = 0; i < objects.length; i++) {
                offsets[i] = pdf.length();
                pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int xref = pdf.length();
            pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
            for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
            pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
            // Latin-1 keeps one byte per char, so the offsets above hold.
            return pdf.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        }
    }
}
