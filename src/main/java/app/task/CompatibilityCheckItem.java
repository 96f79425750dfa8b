/*
 * One check result for the compatibility report: string resource ids for its title and detail, a
 * severity, an optional settings action and the package that action targets. All fields are public
 * and final, and equality and hashing cover all five, so items built from equal inputs match.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.Outlines;

public final class CompatibilityCheckItem {
    public final ActionKind actionKind;
    public final String actionPackage;
    public final int detailRes;
    public final Severity severity;
    public final int titleRes;

    /**
     * Keeps every argument as given; actionPackage may be null, which equals and hashCode both
     * allow for.
     */
    public CompatibilityCheckItem(int titleRes, int detailRes, Severity severity, ActionKind actionKind, String actionPackage) {
        this.titleRes = titleRes;
        this.detailRes = detailRes;
        this.severity = severity;
        this.actionKind = actionKind;
        this.actionPackage = actionPackage;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompatibilityCheckItem)) {
            return false;
        }
        CompatibilityCheckItem compatibilityCheckItem = (CompatibilityCheckItem) obj;
        // Ids and enums compare by value or identity; only the nullable package goes through
        // Intrinsics.areEqual, so two null packages count as equal.
        if (this.titleRes != compatibilityCheckItem.titleRes || this.detailRes != compatibilityCheckItem.detailRes || this.severity != compatibilityCheckItem.severity || this.actionKind != compatibilityCheckItem.actionKind || !Intrinsics.areEqual(this.actionPackage, compatibilityCheckItem.actionPackage)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in title, detail, severity, action kind order with the usual multiply
        // by 31; a null package adds 0.
        int iHashCode = (this.actionKind.hashCode() + ((this.severity.hashCode() + Outlines.hashInt(this.detailRes, Integer.hashCode(this.titleRes) * 31, 31)) * 31)) * 31;
        String str = this.actionPackage;
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "CompatibilityCheckItem(titleRes=" + this.titleRes + ", detailRes=" + this.detailRes + ", severity=" + this.severity + ", actionKind=" + this.actionKind + ", actionPackage=" + this.actionPackage + ")";
    }

    // Bit 8 of the mask selects ActionKind.NONE instead of the given action kind
    public CompatibilityCheckItem(int titleRes, int detailRes, Severity severity, ActionKind actionKind, int mask) {
        // The package is always null here. Mask 24 gives 24 & 8 = 8, so the kind becomes NONE even
        // when null was passed; mask 16 gives 16 & 8 = 0 and keeps the given kind.
        this(titleRes, detailRes, severity, (mask & 8) != 0 ? ActionKind.NONE : actionKind, (String) null);
    }
}
