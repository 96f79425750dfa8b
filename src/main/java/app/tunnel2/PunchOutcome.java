/*
 * Immutable result record holding a list of routes, a punched flag, an excluded count and a
 * truncated flag, with value equality over all four.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import app.bridge.Outlines;

import java.util.List;

public final class PunchOutcome {
    public final List routes;

    public final boolean punched;

    public final int excludedCount;

    public final boolean truncated;

    public PunchOutcome(
            List routes, boolean punched, int excludedCount, boolean truncated) {
        // routes must be non-null; the other fields are primitives. equals compares routes with
        // Intrinsics.areEqual, so two distinct lists with equal contents count as equal.
        Intrinsics.checkNotNullParameter(routes, "routes");
        this.routes = routes;
        this.punched = punched;
        this.excludedCount = excludedCount;
        this.truncated = truncated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PunchOutcome)) return false;
        PunchOutcome punchOutcome = (PunchOutcome) other;
        if (!Intrinsics.areEqual(this.routes, punchOutcome.routes)) return false;
        if (this.punched != punchOutcome.punched) return false;
        if (this.excludedCount != punchOutcome.excludedCount) return false;
        return this.truncated == punchOutcome.truncated;
    }

    @Override
    public final int hashCode() {
        // routes.hashCode() * 31 goes through an Outlines helper with punched, then with
        // excludedCount, and Boolean.hashCode(truncated) is added to the result.
        return Boolean.hashCode(this.truncated)
                + Outlines.hashInt(
                this.excludedCount,
                Outlines.hashBoolean(this.routes.hashCode() * 31, 31, this.punched),
                31);
    }

    public final String toString() {
        return "PunchOutcome(routes=" + this.routes + ", punched=" + this.punched + ", excludedCount=" + this.excludedCount + ", truncated=" + this.truncated + ")";
    }
}
