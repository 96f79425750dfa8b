/*
 * Carries the HTTP status so callers can branch on code; for example, 404 gives the message "HTTP
 * 404".
 */
package app.http;

import java.io.IOException;

/**
 * The server answered with a status outside 2xx; body holds the start of its answer.
 */
public final class HttpException extends IOException {
    public final int code;
    public final String body;

    public HttpException(int code, String body) {
        super("HTTP " + code);
        this.code = code;
        this.body = body;
    }
}
