/*
 * Holds one response under several names. text and body are the same string, and headers delegates
 * to info, so a lookup through either goes to the same function.
 */
package app.http;

import kotlin.jvm.functions.Function1;

/**
 * A successful HTTP GET (AppUtils.fetchText; AppUtils calls it FetchedText): the body as text and the
 * response's header lookup. UpdateManager reads the body as text, SubscriptionLoader as body and looks
 * headers up through headers.get(name).
 */
public final class HttpResponse {
    public final String text;
    public final String body;
    public final Function1<String, String> info;
    public final Headers headers;

    public HttpResponse(String text, Function1<String, String> info) {
        this.text = text;
        this.body = text;
        this.info = info;
        // This is a method reference: each get calls info.invoke, and nothing is copied.
        this.headers = info::invoke;
    }

    /** A header by name, or null. */
    public interface Headers {
        String get(String name);
    }
}
