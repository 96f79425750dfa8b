/*
 * Holds two values of any type, either possibly null, as a pair compared and hashed over both
 * parts and printed as "(first, second)".
 */
package n6;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class DownloadProgress implements Serializable {
    public final Object first;
    public final Object second;

    public DownloadProgress(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadProgress)) {
            return false;
        }
        final DownloadProgress downloadProgress = (DownloadProgress) obj;
        // areEqual lets two null parts count as equal.
        return Intrinsics.areEqual(first, downloadProgress.first) && Intrinsics.areEqual(second, downloadProgress.second);
    }

    @Override
    public final int hashCode() {
        final Object obj = this.first;
        final Object obj2 = this.second;
        // Null parts hash as 0; for first = 1 and second = 2 as Integers the hash is 1*31 + 2 =
        // 33.
        return ((obj == null ? 0 : obj.hashCode()) * 31) + (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
