/*
 * Holds every value the subscription screen draws and computes the display values from them at
 * construction. A data class's equals, hashCode and generated copy use only primary-constructor
 * properties, so the derived values never take part in them. They still always agree with those
 * properties because the constructor recomputes them each time. The static copy builds a new state
 * from a bit mask that says, field by field, whether the old value is kept or the argument is
 * taken.
 */
package app.valbedor

import app.tunnel.RoutingMode
import app.tunnel.TunnelPhase
import com.sollavel.android.R

/**
 * Immutable screen state. The last four fields are derived in the constructor from the others and
 * are never passed to the constructor or to copy.
 */
data class SubscriptionUiState(
    @JvmField val savedSubscriptionUrl: String,
    @JvmField val importUrlDraft: String,
    @JvmField val nodes: List<String>,
    @JvmField val selectedNode: String?,
    @JvmField val mode: RoutingMode,
    @JvmField val connectionPhase: TunnelPhase,
    @JvmField val errorMessage: String?,
    @JvmField val isImporting: Boolean,
    @JvmField val isRefreshingLatency: Boolean,
    @JvmField val showImportSheet: Boolean,
    @JvmField val isConnectionOk: Boolean,
    @JvmField val isConnecting: Boolean,
    @JvmField val isTransitioning: Boolean,
    @JvmField val nodeLatencyText: Map<String, String>,
    @JvmField val nodeCachedIpText: Map<String, String>,
    @JvmField val successMessage: String?,
    @JvmField val accountExpire: String?,
    @JvmField val isServiceRunningNow: Boolean,
    @JvmField val backgroundKilledNotice: String?,
    @JvmField val needsVpnPermission: Boolean,
    @JvmField val vpnPermissionDeniedOnce: Boolean,
) {
    // True only for CONNECTING and DISCONNECTING.
    private val phaseTransitioning =
        connectionPhase == TunnelPhase.CONNECTING || connectionPhase == TunnelPhase.DISCONNECTING

    // A live service allows disconnect in any phase except CONNECTING, even when the phase is
    // not CONNECTED.
    @JvmField val canDisconnect: Boolean = connectionPhase == TunnelPhase.CONNECTED ||
        connectionPhase == TunnelPhase.DISCONNECTING || (isServiceRunningNow && connectionPhase != TunnelPhase.CONNECTING)

    // Any one of these three marks the state busy; isImporting and isRefreshingLatency do
    // not count.
    @JvmField val isBusy: Boolean = isTransitioning || phaseTransitioning || isConnecting

    // Whether the connect/disconnect action can be used in the current phase
    @JvmField val isActionEnabled: Boolean = when (connectionPhase.ordinal) {
        // In these phases the action stays usable while the service is alive, even during
        // tunnel work or a latency test.
        0, 4 -> isServiceRunningNow || (!isTransitioning && !isConnecting)
        // Ordinals 1 and 3 always disable the action.
        1, 3 -> false
        // Ordinal 2 enables the action whatever the flags say. Example: ordinal 0 with no live
        // service, isTransitioning true and isConnecting false gives false in the branch above,
        // while ordinal 2 with the same flags gives true.
        2 -> true
        // Ordinal 5 and above need no tunnel work and no latency test running.
        else -> !isTransitioning && !isConnecting
    }

    // Label priority is CONNECTING, then DISCONNECTING, then CONNECTED, then the disconnect
    // label whenever canDisconnect, else the phase's own labelRes. Example: a live service in
    // another non-CONNECTING phase shows action_disconnect.
    @JvmField val actionLabelRes: Int = when {
        // This branch comes before canDisconnect. Example: CONNECTING with a live service shows
        // action_connecting, even though the service is running.
        connectionPhase == TunnelPhase.CONNECTING -> R.string.action_connecting
        connectionPhase == TunnelPhase.DISCONNECTING -> R.string.action_disconnecting
        // CONNECTED shows the status label rather than the disconnect label, although
        // canDisconnect is true in this phase.
        connectionPhase == TunnelPhase.CONNECTED -> R.string.status_connected
        // This branch is reached only in phases other than the three above, so it applies only
        // when the service is live and the phase is not CONNECTING.
        canDisconnect -> R.string.action_disconnect
        else -> connectionPhase.labelRes
    }

    /**
     * Takes every field positionally plus a mask, unlike the generated copy, which uses named
     * defaults.
     */
    companion object {
        // Each set bit in mask keeps the corresponding field of state instead of the given value
        @JvmStatic
        fun copy(
            state: SubscriptionUiState, savedSubscriptionUrl: String?, importUrlDraft: String?, nodes: List<String>?,
            selectedNode: String?, mode: RoutingMode?, connectionPhase: TunnelPhase?, errorMessage: String?,
            isImporting: Boolean, isRefreshingLatency: Boolean, showImportSheet: Boolean, isConnectionOk: Boolean,
            isConnecting: Boolean, isTransitioning: Boolean, nodeLatencyText: Map<String, String>?,
            nodeCachedIpText: Map<String, String>?, successMessage: String?, accountExpire: String?,
            isServiceRunningNow: Boolean, backgroundKilledNotice: String?, needsVpnPermission: Boolean,
            vpnPermissionDeniedOnce: Boolean, mask: Int,
        ): SubscriptionUiState {
            // Bits follow field order, from 0x1 for savedSubscriptionUrl up to 0x100000 for
            // vpnPermissionDeniedOnce. Example: mask 0x60 keeps connectionPhase and errorMessage and
            // takes everything else from the arguments; mask 0 keeps nothing.
            fun keep(bit: Int) = mask and bit != 0
            // A field whose bit is clear takes the argument; for a non-null field, a null argument
            // then throws NullPointerException through !!. Example: mask 0x1FFFFF keeps all 21
            // fields and ignores every argument. The derived values are recomputed by the
            // constructor, not copied.
            return SubscriptionUiState(
                if (keep(1)) state.savedSubscriptionUrl else savedSubscriptionUrl!!,
                if (keep(2)) state.importUrlDraft else importUrlDraft!!,
                if (keep(4)) state.nodes else nodes!!,
                if (keep(8)) state.selectedNode else selectedNode,
                if (keep(0x10)) state.mode else mode!!,
                if (keep(0x20)) state.connectionPhase else connectionPhase!!,
                if (keep(0x40)) state.errorMessage else errorMessage,
                if (keep(0x80)) state.isImporting else isImporting,
                if (keep(0x100)) state.isRefreshingLatency else isRefreshingLatency,
                if (keep(0x200)) state.showImportSheet else showImportSheet,
                if (keep(0x400)) state.isConnectionOk else isConnectionOk,
                if (keep(0x800)) state.isConnecting else isConnecting,
                if (keep(0x1000)) state.isTransitioning else isTransitioning,
                if (keep(0x2000)) state.nodeLatencyText else nodeLatencyText!!,
                if (keep(0x4000)) state.nodeCachedIpText else nodeCachedIpText!!,
                if (keep(0x8000)) state.successMessage else successMessage,
                if (keep(0x10000)) state.accountExpire else accountExpire,
                if (keep(0x20000)) state.isServiceRunningNow else isServiceRunningNow,
                if (keep(0x40000)) state.backgroundKilledNotice else backgroundKilledNotice,
                if (keep(0x80000)) state.needsVpnPermission else needsVpnPermission,
                if (keep(0x100000)) state.vpnPermissionDeniedOnce else vpnPermissionDeniedOnce,
            )
        }
    }
}
