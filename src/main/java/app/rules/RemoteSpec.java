/*
 * Pairs a rule-set file name with the URL it is fetched from. downloadOrNull reads the whole body
 * into memory, and equality and hashing use both fields.
 */
package app.rules;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RemoteSpec {
    public final String fileName;
    public final String url;

    public RemoteSpec(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    /**
     * The file at url, or null when the download fails (an answer other than 200, or an I/O error). The system
     * property sollavel.rulesets.base, when set, takes the place of the url's scheme and host (a local host).
     */
    public final byte[] downloadOrNull() {
        try {
            String base = System.getProperty("sollavel.rulesets.base");
            URL source = base == null ? new URL(this.url) : new URL(base + new URL(this.url).getPath());
            HttpURLConnection connection = (HttpURLConnection) source.openConnection();
            // The timeouts are in milliseconds: 15 s to connect and 30 s for each read.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try {
                if (connection.getResponseCode() != 200) {
                    return null;
                }
                try (InputStream body = connection.getInputStream()) {
                    return kotlin.io.ByteStreamsKt.readBytes(body);
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteSpec)) {
            return false;
        }
        RemoteSpec remoteSpec = (RemoteSpec) obj;
        if (!Intrinsics.areEqual(this.fileName, remoteSpec.fileName)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, remoteSpec.url);
    }

    @Override
    public final int hashCode() {
        // 31 times the fileName hash plus the url hash, which stays consistent with equals because
        // equals compares both fields.
        return this.url.hashCode() + (this.fileName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RemoteSpec(fileName=" + this.fileName + ", url=" + this.url + ")";
    }
}
