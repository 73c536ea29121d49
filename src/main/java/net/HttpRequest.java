/*
 * Sends one HTTPS GET request. The constructor takes the base URL and query params, and addHeader
 * collects headers. execute appends the query, opens the connection, applies the headers and
 * timeouts, reads the body as UTF-8, and returns the status and body as an HttpResponse. Headers
 * are read only inside execute, so addHeader must be called first.
 */
package net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import timber.log.Timber;

public class HttpRequest {

    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries as key=value with & between them, in the map's iteration order, writing a null
     * value as empty and encoding nothing; for example {a="1", b=null} gives "a=1&b=", and an
     * empty map gives "".
     */
    public final String buildQuery(Map<String, String> params) {
        StringBuilder result = new StringBuilder();

        Iterator mapIter = params.entrySet().iterator();

        if (!mapIter.hasNext()) return "";

        Map.Entry firstEntry = (Map.Entry) mapIter.next();

        result.append(firstEntry.getKey())
                .append("=")
                .append(firstEntry.getValue() != null ? firstEntry.getValue() : "");

        while (mapIter.hasNext()) {
            Map.Entry entry = (Map.Entry) mapIter.next();
            result.append("&")
                    .append(entry.getKey())
                    .append("=")
                    .append(entry.getValue() != null ? entry.getValue() : "");
        }

        return result.toString();
    }

    /**
     * Picks the separator from the URL: "/p" becomes "/p?a=1", "/p?x=2" becomes "/p?x=2&a=1", and
     * "/p?x=2&" becomes "/p?x=2&a=1"; an empty query returns the URL unchanged.
     */
    public final String appendQuery(String url, Map<String, String> params) {
        String query = buildQuery(params);

        if (query.isEmpty()) return url;

        if (url.contains("?")) {
            if (url.endsWith("&")) {
                url += query;
            } else {
                url += "&" + query;
            }
        } else {
            url += "?" + query;
        }

        return url;
    }

    public HttpResponse execute() throws IOException {
        final String method = "GET";
        URL urlObj;
        HttpsURLConnection conn = null;
        InputStream in = null;
        int responseCode = 0;
        String body = null;

        try {
            String requestUrl = appendQuery(this.url, this.params);

            Timber.i("GET Request URL: " + requestUrl);

            urlObj = new URL(requestUrl);

            // The cast requires an https URL; a plain http URL yields a connection that is not an
            // HttpsURLConnection, and the cast throws ClassCastException.
            conn = (HttpsURLConnection) urlObj.openConnection();
            // Connect and read each get 10 seconds; a timeout leaves execute as an IOException.
            conn.setReadTimeout(10000);
            conn.setConnectTimeout(10000);
            conn.setRequestMethod(method);

            for (Map.Entry<String, String> header : this.headers.entrySet()) {
                conn.addRequestProperty(header.getKey(), header.getValue());
            }

            conn.connect();
            // For status codes of 400 and above, getInputStream throws IOException, so those
            // responses leave execute as an exception rather than as an HttpResponse.
            responseCode = conn.getResponseCode();
            in = conn.getInputStream();

            if (in != null) {
                body = readStream(in);
            }
        } finally {
            // Closes the stream and disconnects even when reading fails, while the exception still
            // propagates.
            if (in != null) {
                in.close();
            }

            if (conn != null) {
                conn.disconnect();
            }
        }

        return new HttpResponse(responseCode, body);
    }

    /**
     * Reads in chunks of up to 8192 chars until end of stream and decodes the bytes as UTF-8;
     * appending only c chars keeps a short final read from adding stale buffer contents.
     */
    public final String readStream(InputStream in) throws IOException {
        BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        int c;
        StringBuilder result = new StringBuilder();
        char[] cbuf = new char[8192];

        while ((c = r.read(cbuf)) != -1) {
            result.append(cbuf, 0, c);
        }

        return result.toString();
    }

    /**
     * headers is a HashMap, so a later value for the same key replaces the earlier one; returns
     * this so calls chain.
     */
    public HttpRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

}
