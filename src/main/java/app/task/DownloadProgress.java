/*
 * Download state with the bytes received so far and the total byte count; equality and hashing use
 * both values.
 */
package app.task;

public final class DownloadProgress implements DownloadState {
    public final long downloadedBytes;
    public final long totalBytes;

    public DownloadProgress(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress downloadProgress = (DownloadProgress) obj;
        if (this.downloadedBytes != downloadProgress.downloadedBytes) {
            return false;
        }
        return this.totalBytes == downloadProgress.totalBytes;
    }

    public final int hashCode() {
        int iHashCode = Long.hashCode(this.downloadedBytes);
        // Each long goes through Long.hashCode, and the first result is multiplied by 31 before
        // the second is added.
        return Long.hashCode(this.totalBytes) + (iHashCode * 31);
    }

    public final String toString() {
        // The printed label is Downloading, not the class name.
        return "Downloading(downloadedBytes=" + this.downloadedBytes + ", totalBytes=" + this.totalBytes + ")";
    }
}
