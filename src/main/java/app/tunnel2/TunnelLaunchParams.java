/*
 * Immutable launch request bundling raw subscription text, an optional selected node name and a
 * RoutingMode. LaunchConfigTask builds it, and instances are compared by value.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import app.tunnel.RoutingMode;

public final class TunnelLaunchParams {
    public final String rawSubscription;

    public final String selectedNode;

    public final RoutingMode mode;

    public TunnelLaunchParams(String rawSubscription, String selectedNode, RoutingMode mode) {
        // Only rawSubscription is checked; selectedNode and mode may be null, and equals, hashCode
        // and toString all accept nulls for them.
        Intrinsics.checkNotNullParameter(rawSubscription, "rawSubscription");
        this.rawSubscription = rawSubscription;
        this.selectedNode = selectedNode;
        this.mode = mode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TunnelLaunchParams)) return false;
        TunnelLaunchParams tunnelLaunchParams = (TunnelLaunchParams) other;
        if (!Intrinsics.areEqual(this.rawSubscription, tunnelLaunchParams.rawSubscription)) return false;
        if (!Intrinsics.areEqual(this.selectedNode, tunnelLaunchParams.selectedNode)) return false;
        return this.mode == tunnelLaunchParams.mode;
    }

    @Override
    public final int hashCode() {
        // The hash is (raw * 31 + node) * 31 + mode, with null counting as 0. For a raw hash of 1
        // with a null node and a null mode, it gives 961.
        return java.util.Objects.hashCode(this.mode)
                + ((java.util.Objects.hashCode(this.selectedNode) + (this.rawSubscription.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "TunnelLaunchParams(rawSubscription=" + this.rawSubscription + ", selectedNode=" + this.selectedNode + ", mode=" + this.mode + ")";
    }
}
