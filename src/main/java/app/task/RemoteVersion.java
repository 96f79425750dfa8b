/*
 * Metadata of an available app update: numeric version code, display version name and APK download
 * URL. Equality and hashing cover all three fields.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteVersion {
    public final String apkUrl;
    public final int versionCode;
    public final String versionName;

    public RemoteVersion(int versionCode, String versionName, String apkUrl) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.apkUrl = apkUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteVersion)) {
            return false;
        }
        RemoteVersion remoteVersion = (RemoteVersion) obj;
        // The int is compared first, before the two string checks.
        if (this.versionCode != remoteVersion.versionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.versionName, remoteVersion.versionName)) {
            return false;
        }
        return Intrinsics.areEqual(this.apkUrl, remoteVersion.apkUrl);
    }

    public final int hashCode() {
        // versionName and apkUrl are dereferenced directly, so both must be non-null before
        // hashing.
        return this.apkUrl.hashCode() + ((this.versionName.hashCode() + (Integer.hashCode(this.versionCode) * 31)) * 31);
    }

    public final String toString() {
        return "RemoteVersion(versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", apkUrl=" + this.apkUrl + ")";
    }
}
