package app.web;

import app.http.HttpException;
import app.http.HttpResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * The subscription loader's name for the app's HTTP GET (AppUtils.fetchText in app/util/AppUtils.kt,
 * which is not in the build yet). This is a plain HttpURLConnection GET with the same limits:
 * http/https only, 15 s connect and 20 s read time-outs, an 8 MiB cap, a non-2xx status as
 * HttpException with the first 4 KiB of the answer. useVpn (AppUtils' socket path through the app's
 * own resolver) is not told apart here.
 */
public final class HttpClient {
    private static final int MAX_BYTES = 8 * 1024 * 1024;

    private HttpClient() {
    }

    public static HttpResponse get(String urlText, Map<String, String> headers, boolean useVpn) throws IOException {
        URL url = new URL(urlText.trim());
        String scheme = url.getProtocol().toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            throw new IllegalArgumentException("unsupported scheme");
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(20_000);
            connection.setUseCaches(false);
            connection.setRequestProperty("User-Agent", "sollavel/4.5");
            connection.setRequestProperty("Accept-Encoding", "identity");
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                InputStream error = connection.getErrorStream();
                String body = error == null ? "" : new String(read(error, 4096), StandardCharsets.UTF_8);
                throw new HttpException(code, body);
            }
            Map<String, String> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String name : connection.getHeaderFields().keySet()) {
                if (name != null) {
                    responseHeaders.put(name, connection.getHeaderField(name));
                }
            }
            byte[] body = read(connection.getInputStream(), MAX_BYTES + 1);
            if (body.length > MAX_BYTES) {
                throw new IOException("response too large");
            }
            return new HttpResponse(responseHeaders, new String(body, StandardCharsets.UTF_8));
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(InputStream input, int limit) throws IOException {
        try (InputStream in = input) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while (out.size() < limit && (count = in.read(buffer, 0, Math.min(buffer.length, limit - out.size()))) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        }
    }
}
