/*
 * Holds the HTTP status code and body text returned by HttpRequest.execute; the body is null when
 * no stream was read.
 */
package net;

public class HttpResponse {

    public final int statusCode;
    public final String body;

    public HttpResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public String getBody() {
        return this.body;
    }

}
