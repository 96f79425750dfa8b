/*
 * A static-only wrapper that passes url, headers and useVpn straight to AppUtils.fetchText and
 * returns its response; any IOException propagates unchanged.
 */
package app.web;

import app.http.HttpResponse;
import app.util.AppUtils;

import java.io.IOException;
import java.util.Map;

/**
 * The subscription loader's name for the app's HTTP GET: hands on to AppUtils.fetchText, the app's one
 * HTTP client (the direct path, or the socket path through the app's own resolver when useVpn is set).
 */
public final class HttpClient {
    /**
     * Private constructor, so the class is used only through get.
     */
    private HttpClient() {
    }

    public static HttpResponse get(String url, Map<String, String> headers, boolean useVpn) throws IOException {
        return AppUtils.fetchText(url, headers, useVpn);
    }
}
