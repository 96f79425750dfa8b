/*
 * Captures the original subscription, selected node, routing mode, prepared content and excluded
 * entries as one value. equals and hashCode cover all five fields, so two snapshots match only
 * when each part matches; activePrepared is the only field either method treats as possibly null.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import app.tunnel.RoutingMode;
import java.util.ArrayList;

public final class Snapshot {
    public final String activePrepared;
    /**
     * Holds the caller's list itself, so later changes to that list change this snapshot's
     * equality and hash.
     */
    public final ArrayList<String> activeExcludes;
    public final String originalSubscription;
    public final String selectedNode;
    public final RoutingMode mode;

    /**
     * Arguments follow the order equals, hashCode and toString use, not the field declaration
     * order; originalSubscription, selectedNode, mode and activeExcludes must be non-null because
     * equals and hashCode dereference them.
     */
    public Snapshot(final String originalSubscription, final String selectedNode, final RoutingMode mode, final String activePrepared, final ArrayList<String> activeExcludes) {
        this.originalSubscription = originalSubscription;
        this.selectedNode = selectedNode;
        this.mode = mode;
        this.activePrepared = activePrepared;
        this.activeExcludes = activeExcludes;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Snapshot)) {
            return false;
        }
        final Snapshot other = (Snapshot) o;
        // mode is compared by reference with ==, while the strings and the list use equals.
        return this.originalSubscription.equals(other.originalSubscription)
                && this.selectedNode.equals(other.selectedNode) && this.mode == other.mode
                && Intrinsics.areEqual(this.activePrepared, other.activePrepared)
                && this.activeExcludes.equals(other.activeExcludes);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.originalSubscription.hashCode() * 31;
        int hashCode2 = (this.selectedNode.hashCode() + hashCode) * 31;
        int hashCode3 = (this.mode.hashCode() + hashCode2) * 31;
        final String activePrepared = this.activePrepared;
        int hashCode4 = (hashCode3 + (activePrepared == null ? 0 : activePrepared.hashCode())) * 31;
        return this.activeExcludes.hashCode() + hashCode4;
    }

    @Override
    public final String toString() {
        return "Snapshot(originalSubscription=" + this.originalSubscription + ", selectedNode=" + this.selectedNode
                + ", mode=" + this.mode + ", activePrepared=" + this.activePrepared
                + ", activeExcludes=" + this.activeExcludes + ")";
    }
}
