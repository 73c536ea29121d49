/*
 * Runs an HTTP server on the loopback address at a port the system picks, with daemon worker
 * threads, and answers everything under /api/ through handle. handle reads the method, raw path,
 * decoded query, JSON body and Authorization header, then calls route while holding the lock on
 * state, so requests run one at a time against it. It turns State.Failure, malformed input and
 * other runtime errors into JSON error answers. route serves the open GETs, sign-in and
 * password-reset POSTs and sign-out first, then authenticates and dispatches on the method plus
 * the path's shape. start must run before port, baseUrl or pointAppHere, and stop clears only the
 * properties that still name this server.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own server, which is not part of this project: a small HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that serves every endpoint of
 * app/network/ApiService.java under /api/, with the JSON shapes the handlers in
 * io/onetap/kit/realm/handler read, from the state it keeps in memory ({@link State}). It also
 * stands for the sign-in services (Google, Facebook, cross-app and web sign-in tokens name the
 * user's email, see State) and for Google Play's purchase check (see State#purchase).
 *
 * Answers: a body wrapped in the ResponseKey of the ApiService method ({"receipt": {...}}); errors
 * as {"error": {"message", "key", "metadata"}} (ApiError.fromResponse) with 401 for TOKEN_INVALID
 * and TOKEN_EXPIRED, 404 NOT_FOUND, 409 for duplicate uploads, 422 VALIDATION_FAILED and
 * EMAIL_ALREADY_TAKEN, 500 INTERNAL_SERVER_ERROR. Beside the API it serves the uploaded files
 * (files/{key}), the catalogue's placeholder images (images/{name}), the Prime package pages
 * (prime/{n}) and the tax forms (tax-forms/{key}/form.pdf).
 *
 * Tests and the start command: {@code StandInServer server = new StandInServer().start();
 * server.pointAppHere();} before the Application starts, {@code server.stop()} after. pointAppHere
 * sets the system properties {@value #API_BASE_PROPERTY} and {@value #KIT_BASE_PROPERTY} to
 * {@link #baseUrl()}; the app reads them where it applies its base URLs.
 */
public final class StandInServer {

    /** The app's API base URL (TaxApplication's setBaseUrl). */
    public static final String API_BASE_PROPERTY = "onetap.api.base";
    /** The kit's API base URL (OneTapKit's ApiClient.create). */
    public static final String KIT_BASE_PROPERTY = "onetap.kit.base";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final State state = new State();
    private HttpServer http;
    private ExecutorService executor;

    /** Listens on 127.0.0.1 on a free port. */
    public StandInServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/api/", this::handle);
        http.start();
        synchronized (state) {
            state.baseUrl = baseUrl();
        }
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/api/ — with the trailing slash Retrofit needs. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** Points the app and the kit at this server (see the class comment). */
    public StandInServer pointAppHere() {
        System.setProperty(API_BASE_PROPERTY, baseUrl());
        System.setProperty(KIT_BASE_PROPERTY, baseUrl());
        return this;
    }

    /** The server's data; synchronise on it while reading it as the app runs. */
    public State state() {
        return state;
    }

    public void stop() {
        if (http == null) return;
        if (baseUrl().equals(System.getProperty(API_BASE_PROPERTY))) System.clearProperty(API_BASE_PROPERTY);
        if (baseUrl().equals(System.getProperty(KIT_BASE_PROPERTY))) System.clearProperty(KIT_BASE_PROPERTY);
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** What a route answers: a status, a content type and the bytes. */
    private static final class Answer {
        final int status;
        final String contentType;
        final byte[] body;

        Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Answer json(String key, JsonElement value) {
            JsonObject wrapper = new JsonObject();
            wrapper.add(key, value);
            return new Answer(200, "application/json; charset=utf-8", GSON.toJson(wrapper).getBytes(StandardCharsets.UTF_8));
        }

        static Answer empty() {
            return new Answer(204, null, null);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Answer answer;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getRawPath().substring("/api/".length());
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            JsonElement body = body(exchange.getRequestBody());
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            synchronized (state) {
                answer = route(method, path.split("/", -1), query, body, authorization);
            }
        } catch (State.Failure f) {
            answer = error(f.status, f.key, f.getMessage(), f.metadata);
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            answer = error(422, "VALIDATION_FAILED", "Malformed request: " + e.getMessage(), new JsonObject());
        } catch (RuntimeException e) {
            answer = error(500, "INTERNAL_SERVER_ERROR", String.valueOf(e), new JsonObject());
        }
        // Nothing is cached: every answer is computed from the current state.
        exchange.getResponseHeaders().set("Cache-Control", "no-store");
        if (answer.body == null) {
            exchange.sendResponseHeaders(answer.status, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", answer.contentType);
            exchange.sendResponseHeaders(answer.status, answer.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    private static Answer error(int status, String key, String message, JsonObject metadata) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("key", key);
        error.add("metadata", metadata);
        JsonObject wrapper = new JsonObject();
        wrapper.add("error", error);
        return new Answer(status, "application/json; charset=utf-8", GSON.toJson(wrapper).getBytes(StandardCharsets.UTF_8));
    }

    /** Matches "receipts/{}/trash" against the path; the {} segments are the parameters. */
    private static boolean is(String[] path, String pattern) {
        String[] parts = pattern.split("/", -1);
        if (parts.length != path.length) return false;
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("{}") && !parts[i].equals(path[i])) return false;
        }
        return true;
    }

    private Answer route(String method, String[] p, Map<String, String> q, JsonElement body, String auth) {
        JsonObject json = body.isJsonObject() ? body.getAsJsonObject() : null;
        switch (method) {
            case "GET":
                // Without Authorization: the catalogue and what is fetched by unguessable URL.
                if (is(p, "professions")) return Answer.json("professions", Catalogue.professions());
                if (is(p, "files/{}")) return file(p[1]);
                if (is(p, "images/{}")) return new Answer(200, "image/png", Catalogue.placeholderImage(p[1]));
                if (is(p, "prime/{}")) return primePage(p[1]);
                break;
            case "POST":
                if (is(p, "users/sessions")) return Answer.json("session", state.signIn(json, false));
                if (is(p, "users/signup")) return Answer.json("session", state.signIn(json, true));
                if (is(p, "me/forgotten_password")) {
                    state.requestPasswordReset(State.string(json, "email"));
                    return Answer.empty();
                }
                break;
            default:
        }

        if (is(p, "users/sessions") && method.equals("DELETE")) {
            state.signOut(auth);
            return Answer.empty();
        }
        State.User user = state.authenticate(auth);
        switch (method + " " + shape(p)) {
            // Users
            case "GET me":
                return Answer.json("user", state.userJson(user));
            case "PATCH me":
                return Answer.json("user", state.updateUser(user, State.object(json, "user")));
            case "PUT me/email-in":
                return Answer.json("user", state.emailIn(user));
            case "PATCH app/settings":
                return Answer.json("settings", state.updateSettings(user, State.object(json, "settings")));
            case "PUT devices/android/{}":
                state.registerDevice(user, decode(p[2]), State.object(json, "device"));
                return Answer.empty();
            case "GET referral_link":
                return Answer.json("referral_link", state.referralLink(user));
            // Catalogue
            case "GET categories":
                return Answer.json("categories", Catalogue.categories());
            case "GET app/markets":
                return Answer.json("markets", Catalogue.markets(state.baseUrl));
            case "GET subscriptions/android":
                return Answer.json("packages", Catalogue.packages(state.baseUrl));
            case "PUT subscriptions/android/purchase":
                return Answer.json("purchase", state.purchase(user, State.object(json, "purchase")));
            // Bundles
            case "GET app/launch-bundle":
                return Answer.json("launch_bundle", state.launchBundle(user));
            case "GET tax-app/launch-bundle":
                return Answer.json("launch_bundle", state.taxLaunchBundle(user));
            case "GET tax-app/home-bundle":
                return Answer.json("home_bundle", state.taxHomeBundle(user));
            case "GET tax-app/recent-bundle":
                return Answer.json("recent_bundle", state.recentBundle(user));
            case "GET receipts/home-bundle":
                return Answer.json("receipts", state.recent(user, true, 20));
            // Receipts
            case "POST receipts":
            case "POST receipts/manual":
                return Answer.json("receipt", state.createEntry(user, State.object(json, "receipt"), true));
            case "POST receipts/complete":
                return Answer.json("receipts", state.complete(user, true, json, q.get("category_slug"), q.get("period"),
                        integer(q.get("limit")), q.get("order")));
            case "GET receipts/{}":
                return Answer.json("receipt", state.receiptJson(state.entry(user, id(p[1]), true)));
            case "PATCH receipts/{}":
                return Answer.json("receipt", state.updateEntry(user, id(p[1]), State.object(json, "receipt"), true));
            case "POST receipts/{}/trash":
                return Answer.json("receipt", state.trash(user, id(p[1]), true));
            case "PUT receipts/{}/dismiss_warnings":
                // No image is read, so a receipt has no warnings to dismiss.
                return Answer.json("receipt", state.receiptJson(state.entry(user, id(p[1]), true)));
            case "PATCH receipts/{}/tags":
                return Answer.json("tags", state.setReceiptTags(user, id(p[1]), json == null ? null : json.get("tags")));
            // Invoices
            case "POST invoices":
            case "POST invoices/manual":
                return Answer.json("invoice", state.createEntry(user, State.object(json, "invoice"), false));
            case "POST invoices/complete":
                return Answer.json("invoices", state.complete(user, false, json, null, null, integer(q.get("limit")), q.get("order")));
            case "PATCH invoices/{}":
                return Answer.json("invoice", state.updateEntry(user, id(p[1]), State.object(json, "invoice"), false));
            case "DELETE invoices/{}":
                return Answer.json("invoice", state.trash(user, id(p[1]), false));
            // Tags
            case "GET tags":
                return Answer.json("tags", state.tagsJson(user));
            case "POST tags":
                return Answer.json("tags", state.createTags(user, json));
            case "PATCH tags/{}":
                return Answer.json("tag", state.renameTag(user, id(p[1]), State.object(json, "tag")));
            case "DELETE tags/{}":
                state.deleteTag(user, id(p[1]));
                return Answer.empty();
            case "GET tags/{}/receipts/{}":
                return Answer.json("receipts", state.tagReceipts(user, id(p[1]), decode(p[3])));
            case "GET summaries/{}/tags":
                return Answer.json("tags_summary", state.tagsSummary(user, decode(p[1])));
            case "GET autocomplete-tags":
                return Answer.json("autocomplete_tags", state.autocompleteTags(user));
            // Accountants
            case "GET accountants/{}":
                return Answer.json("accountant", state.accountantJson(decode(p[1])));
            case "PUT accountant":
                return Answer.json("accountant", state.linkAccountant(user, State.object(json, "accountant")));
            case "DELETE accountant":
                state.unlinkAccountant(user);
                return Answer.empty();
            // Exports
            case "POST exports":
                state.export(user, json);
                return Answer.empty();
            case "GET tax-forms/{}/form.pdf":
                return new Answer(200, "application/pdf", state.taxForm(user, decode(p[1])));
            default:
                throw new State.Failure(404, "NOT_FOUND", "No endpoint " + method + " /api/" + String.join("/", p));
        }
    }

    /** The path with its parameter segments as {}: "receipts/12/trash" gives "receipts/{}/trash". */
    private static String shape(String[] p) {
        String[] patterns = {
                "devices/android/{}", "receipts/{}", "receipts/{}/trash", "receipts/{}/dismiss_warnings",
                "receipts/{}/tags", "invoices/{}", "tags/{}", "tags/{}/receipts/{}", "summaries/{}/tags",
                "accountants/{}", "tax-forms/{}/form.pdf",
        };
        String literal = String.join("/", p);
        // Fixed paths that would also fit a pattern ("receipts/complete", "receipts/manual").
        switch (literal) {
            case "receipts/complete":
            case "receipts/manual":
            case "receipts/home-bundle":
            case "invoices/complete":
            case "invoices/manual":
                return literal;
            default:
        }
        for (String pattern : patterns) if (is(p, pattern)) return pattern;
        return literal;
    }

    private Answer file(String key) {
        State.StoredFile file = state.file(key);
        if (file == null) throw new State.Failure(404, "NOT_FOUND", "No file " + key);
        return new Answer(200, file.contentType, file.bytes);
    }

    private static Answer primePage(String index) {
        int i = integer(index);
        if (i < 0 || i >= Catalogue.PACKAGES.length) throw new State.Failure(404, "NOT_FOUND", "No package " + index);
        return new Answer(200, "text/html; charset=utf-8", Catalogue.packagePage(i).getBytes(StandardCharsets.UTF_8));
    }

    private static long id(String segment) {
        try {
            return Long.parseLong(segment);
        } catch (NumberFormatException e) {
            throw new State.Failure(404, "NOT_FOUND", "No such id " + segment);
        }
    }

    private static Integer integer(String value) {
        if (value == null) return null;
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            throw State.invalid("Not a number: " + value);
        }
    }

    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    /** The request body as JSON; no body is JSON null. */
    private static JsonElement body(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
    }
}
