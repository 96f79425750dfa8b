package app.http;

import java.util.Map;

/**
 * A successful HTTP GET: the body as text and the response headers (names matched without case).
 */
public final class HttpResponse {
    public final Map<String, String> headers;
    public final String body;

    public HttpResponse(Map<String, String> headers, String body) {
        this.headers = headers;
        this.body = body;
    }
}
