/*
 * Holds the outcome of buildCompatibilityReport: the check items in the order they were added and
 * the string resource ids of tips the user acts on by hand. Both lists are kept as passed, not
 * copied, and equality and hashing compare them element by element.
 */
package app.task;

import java.util.ArrayList;

public final class CompatibilityReport {
    /**
     * CompatibilityCheckItem values in check order.
     */
    public final ArrayList items;
    /**
     * Integer string resource ids of the tips.
     */
    public final ArrayList manualTipsRes;

    public CompatibilityReport(ArrayList arrayList, ArrayList arrayList2) {
        this.items = arrayList;
        this.manualTipsRes = arrayList2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompatibilityReport)) {
            return false;
        }
        CompatibilityReport compatibilityReport = (CompatibilityReport) obj;
        if (this.items.equals(compatibilityReport.items) && this.manualTipsRes.equals(compatibilityReport.manualTipsRes)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The items hash is multiplied by 31 before the tips hash is added, so swapping the two
        // lists changes the result.
        return this.manualTipsRes.hashCode() + (this.items.hashCode() * 31);
    }

    public final String toString() {
        return "CompatibilityReport(items=" + this.items + ", manualTipsRes=" + this.manualTipsRes + ")";
    }
}
