/*
 * Describes one app the compatibility checks know about: a string id, a display-name resource,
 * candidate package names, the profile that picks the extra checks, and tip resource ids for the
 * report. Equality and hashing cover all five fields.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.Outlines;

import java.util.List;

public final class ForeignApp {
    public final String id;
    public final int nameRes;
    /**
     * Package names in probe order; findInstalledApps keeps the first one installed.
     */
    public final List packages;
    /**
     * buildCompatibilityReport branches on this value's ordinal.
     */
    public final ForeignAppProfile profile;
    /**
     * Integer string resource ids, passed along with the report's tip list.
     */
    public final List tipRes;

    public ForeignApp(String id, int nameRes, List packages, ForeignAppProfile foreignAppProfile, List tipRes) {
        this.id = id;
        this.nameRes = nameRes;
        this.packages = packages;
        this.profile = foreignAppProfile;
        this.tipRes = tipRes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForeignApp)) {
            return false;
        }
        ForeignApp foreignApp = (ForeignApp) obj;
        if (!Intrinsics.areEqual(this.id, foreignApp.id) || this.nameRes != foreignApp.nameRes || !Intrinsics.areEqual(this.packages, foreignApp.packages) || this.profile != foreignApp.profile || !Intrinsics.areEqual(this.tipRes, foreignApp.tipRes)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // All five fields are dereferenced here, so none may be null.
        return this.tipRes.hashCode() + ((this.profile.hashCode() + ((this.packages.hashCode() + Outlines.hashInt(this.nameRes, this.id.hashCode() * 31, 31)) * 31)) * 31);
    }

    public final String toString() {
        return "ForeignApp(id=" + this.id + ", nameRes=" + this.nameRes + ", packages=" + this.packages + ", profile=" + this.profile + ", tipRes=" + this.tipRes + ")";
    }
}
