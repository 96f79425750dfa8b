/*
 * Skipped result of a sync that carries a reason string. Equality, hash and text come from that
 * reason alone.
 */
package app.rules;

import kotlin.jvm.internal.Intrinsics;

public final class Skipped extends SyncResult {
    public final String reason;

    /**
     * Two Skipped values with the same reason compare equal and hash alike, so they work as set
     * members or map keys.
     */
    public Skipped(String str) {
        this.reason = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Skipped)) {
            return false;
        }
        return Intrinsics.areEqual(this.reason, ((Skipped) obj).reason);
    }

    @Override
    public final int hashCode() {
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return "Skipped(reason=" + this.reason + ")";
    }
}
