package app.valbedor;

import app.bridge.l2_2;

import app.vpn.RoutingMode;
import app.vpn.TunnelPhase;

import com.sollavel.android.R;

import java.util.List;
import java.util.Map;

/**
 * Immutable screen state. The last five fields are derived in the constructor from the others and
 * are never passed to the constructor or to copy.
 */
public final class SubscriptionUiState {

    public final String savedSubscriptionUrl;

    public final String importUrlDraft;

    public final List nodes;

    public final String selectedNode;

    public final RoutingMode mode;

    public final TunnelPhase connectionPhase;

    public final String errorMessage;

    public final boolean isImporting;

    public final boolean isRefreshingSubscription;

    public final boolean showImportSheet;

    public final boolean isCoreHealthy;

    public final boolean isTestingLatency;

    public final boolean isTunnelBusy;

    public final Map nodeLatencyText;

    public final Map nodeCachedIpText;

    public final String successMessage;

    public final String accountExpire;

    public final boolean vpnServiceAlive;

    public final String backgroundKilledNotice;

    public final boolean needsVpnPermission;

    public final boolean vpnPermissionDeniedOnce;

    public final boolean isTransitioning;

    public final boolean canDisconnect;

    public final boolean isBusy;

    public final boolean isActionEnabled;

    public final int actionLabelRes;

    public SubscriptionUiState(String savedSubscriptionUrl, String importUrlDraft, List nodes, String selectedNode, RoutingMode mode, TunnelPhase connectionPhase, String errorMessage, boolean isImporting, boolean isRefreshingSubscription, boolean showImportSheet, boolean isCoreHealthy, boolean isTestingLatency, boolean isTunnelBusy, Map nodeLatencyText, Map nodeCachedIpText, String successMessage, String accountExpire, boolean vpnServiceAlive, String backgroundKilledNotice, boolean needsVpnPermission, boolean vpnPermissionDeniedOnce) {
        // Only these five are checked. The two URL strings can pass here as null, but hashCode
        // then throws on them and copy rejects them.
        b7.j_2.e(nodes, "nodes");
        b7.j_2.e(mode, "mode");
        b7.j_2.e(connectionPhase, "connectionPhase");
        b7.j_2.e(nodeLatencyText, "nodeLatencyText");
        b7.j_2.e(nodeCachedIpText, "nodeCachedIpText");
        this.savedSubscriptionUrl = savedSubscriptionUrl;
        this.importUrlDraft = importUrlDraft;
        this.nodes = nodes;
        this.selectedNode = selectedNode;
        this.mode = mode;
        this.connectionPhase = connectionPhase;
        this.errorMessage = errorMessage;
        this.isImporting = isImporting;
        this.isRefreshingSubscription = isRefreshingSubscription;
        this.showImportSheet = showImportSheet;
        this.isCoreHealthy = isCoreHealthy;
        this.isTestingLatency = isTestingLatency;
        this.isTunnelBusy = isTunnelBusy;
        this.nodeLatencyText = nodeLatencyText;
        this.nodeCachedIpText = nodeCachedIpText;
        this.successMessage = successMessage;
        this.accountExpire = accountExpire;
        this.vpnServiceAlive = vpnServiceAlive;
        this.backgroundKilledNotice = backgroundKilledNotice;
        this.needsVpnPermission = needsVpnPermission;
        this.vpnPermissionDeniedOnce = vpnPermissionDeniedOnce;
        TunnelPhase disconnecting = TunnelPhase.DISCONNECTING;
        boolean actionEnabled = false;
        // True only for CONNECTING and DISCONNECTING.
        this.isTransitioning = connectionPhase == TunnelPhase.CONNECTING || connectionPhase == disconnecting;
        // A live service allows disconnect in any phase except CONNECTING, even when the phase is
        // not CONNECTED.
        this.canDisconnect = connectionPhase == TunnelPhase.CONNECTED || connectionPhase == disconnecting || (vpnServiceAlive && connectionPhase != TunnelPhase.CONNECTING);
        // Any one of these three marks the state busy; isImporting and isRefreshingSubscription do
        // not count.
        this.isBusy = isTunnelBusy || this.isTransitioning || isTestingLatency;
        // Whether the connect/disconnect action can be used in the current phase
        switch (connectionPhase.ordinal()) {
            // In these phases the action stays usable while the service is alive, even during
            // tunnel work or a latency test.
            case 0:
            case 4:
                actionEnabled = vpnServiceAlive || (!isTunnelBusy && !isTestingLatency);
                break;
            // Ordinals 1 and 3 always disable the action.
            case 1:
            case 3:
                break;
            case 2:
                actionEnabled = true;
                break;
            // Ordinal 5 and above need no tunnel work and no latency test running.
            default:
                actionEnabled = !isTunnelBusy && !isTestingLatency;
                break;
        }
        this.isActionEnabled = actionEnabled;
        // Label priority is CONNECTING, then DISCONNECTING, then CONNECTED, then the disconnect
        // label whenever canDisconnect, else the phase's own labelRes. Example: a live service in
        // another non-CONNECTING phase shows action_disconnect.
        this.actionLabelRes = connectionPhase == TunnelPhase.CONNECTING ? R.string.action_connecting : connectionPhase == disconnecting ? R.string.action_disconnecting : connectionPhase == TunnelPhase.CONNECTED ? R.string.status_connected : this.canDisconnect ? R.string.action_disconnect : connectionPhase.labelRes;
    }

    // Each set bit in mask keeps the corresponding field of state instead of the given value
    public static SubscriptionUiState copy(SubscriptionUiState state, String savedSubscriptionUrl, String importUrlDraft, List nodes, String selectedNode, RoutingMode mode, TunnelPhase connectionPhase, String errorMessage, boolean isImporting, boolean isRefreshingSubscription, boolean showImportSheet, boolean isCoreHealthy, boolean isTestingLatency, boolean isTunnelBusy, Map nodeLatencyText, Map nodeCachedIpText, String successMessage, String accountExpire, boolean vpnServiceAlive, String backgroundKilledNotice, boolean needsVpnPermission, boolean vpnPermissionDeniedOnce, int mask) {
        // Bits follow field order, from 0x1 for savedSubscriptionUrl up to 0x100000 for
        // vpnPermissionDeniedOnce. Example: mask 0x60 keeps connectionPhase and errorMessage and
        // takes everything else from the arguments; mask 0 keeps nothing.
        String url = (mask & 1) != 0 ? state.savedSubscriptionUrl : savedSubscriptionUrl;
        String draft = (mask & 2) != 0 ? state.importUrlDraft : importUrlDraft;
        List nodeList = (mask & 4) != 0 ? state.nodes : nodes;
        String selected = (mask & 8) != 0 ? state.selectedNode : selectedNode;
        RoutingMode newMode = (mask & 0x10) != 0 ? state.mode : mode;
        TunnelPhase phase = (mask & 0x20) != 0 ? state.connectionPhase : connectionPhase;
        String error = (mask & 0x40) != 0 ? state.errorMessage : errorMessage;
        boolean importing = (mask & 0x80) != 0 ? state.isImporting : isImporting;
        boolean refreshing = (mask & 0x100) != 0 ? state.isRefreshingSubscription : isRefreshingSubscription;
        boolean showSheet = (mask & 0x200) != 0 ? state.showImportSheet : showImportSheet;
        boolean coreHealthy = (mask & 0x400) != 0 ? state.isCoreHealthy : isCoreHealthy;
        boolean testingLatency = (mask & 0x800) != 0 ? state.isTestingLatency : isTestingLatency;
        boolean tunnelBusy = (mask & 0x1000) != 0 ? state.isTunnelBusy : isTunnelBusy;
        Map latencyText = (mask & 0x2000) != 0 ? state.nodeLatencyText : nodeLatencyText;
        Map cachedIpText = (mask & 0x4000) != 0 ? state.nodeCachedIpText : nodeCachedIpText;
        String success = (mask & 0x8000) != 0 ? state.successMessage : successMessage;
        String expire = (mask & 0x10000) != 0 ? state.accountExpire : accountExpire;
        boolean serviceAlive = (mask & 0x20000) != 0 ? state.vpnServiceAlive : vpnServiceAlive;
        String killedNotice = (mask & 0x40000) != 0 ? state.backgroundKilledNotice : backgroundKilledNotice;
        boolean needsPermission = (mask & 0x80000) != 0 ? state.needsVpnPermission : needsVpnPermission;
        boolean deniedOnce = (mask & 0x100000) != 0 ? state.vpnPermissionDeniedOnce : vpnPermissionDeniedOnce;
        // Throws on a null state even when mask is 0 and no field was read from it.
        state.getClass();
        // Unlike the constructor, copy also rejects null URL strings.
        b7.j_2.e(url, "savedSubscriptionUrl");
        b7.j_2.e(draft, "importUrlDraft");
        b7.j_2.e(nodeList, "nodes");
        b7.j_2.e(newMode, "mode");
        b7.j_2.e(phase, "connectionPhase");
        b7.j_2.e(latencyText, "nodeLatencyText");
        b7.j_2.e(cachedIpText, "nodeCachedIpText");
        return new SubscriptionUiState(url, draft, nodeList, selected, newMode, phase, error, importing, refreshing, showSheet, coreHealthy, testingLatency, tunnelBusy, latencyText, cachedIpText, success, expire, serviceAlive, killedNotice, needsPermission, deniedOnce);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionUiState)) {
            return false;
        }
        SubscriptionUiState other = (SubscriptionUiState) obj;
        if (!b7.j_2.a(this.savedSubscriptionUrl, other.savedSubscriptionUrl) || !b7.j_2.a(this.importUrlDraft, other.importUrlDraft) || !b7.j_2.a(this.nodes, other.nodes) || !b7.j_2.a(this.selectedNode, other.selectedNode) || this.mode != other.mode || this.connectionPhase != other.connectionPhase || !b7.j_2.a(this.errorMessage, other.errorMessage) || this.isImporting != other.isImporting || this.isRefreshingSubscription != other.isRefreshingSubscription || this.showImportSheet != other.showImportSheet || this.isCoreHealthy != other.isCoreHealthy || this.isTestingLatency != other.isTestingLatency || this.isTunnelBusy != other.isTunnelBusy || !b7.j_2.a(this.nodeLatencyText, other.nodeLatencyText) || !b7.j_2.a(this.nodeCachedIpText, other.nodeCachedIpText) || !b7.j_2.a(this.successMessage, other.successMessage) || !b7.j_2.a(this.accountExpire, other.accountExpire) || this.vpnServiceAlive != other.vpnServiceAlive || !b7.j_2.a(this.backgroundKilledNotice, other.backgroundKilledNotice) || this.needsVpnPermission != other.needsVpnPermission || this.vpnPermissionDeniedOnce != other.vpnPermissionDeniedOnce) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int noticeHash;
        int hashCode = (this.nodes.hashCode() + ((this.importUrlDraft.hashCode() + (this.savedSubscriptionUrl.hashCode() * 31)) * 31)) * 31;
        String selectedNode = this.selectedNode;
        int hashCode2 = (this.connectionPhase.hashCode() + ((this.mode.hashCode() + ((hashCode + (selectedNode == null ? 0 : selectedNode.hashCode())) * 31)) * 31)) * 31;
        String errorMessage = this.errorMessage;
        int flagsHash = l2_2.e(l2_2.e(l2_2.e(l2_2.e(l2_2.e(l2_2.e((hashCode2 + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31, 31, this.isImporting), 31, this.isRefreshingSubscription), 31, this.showImportSheet), 31, this.isCoreHealthy), 31, this.isTestingLatency), 31, this.isTunnelBusy);
        int mapsHash = (this.nodeCachedIpText.hashCode() + ((this.nodeLatencyText.hashCode() + flagsHash) * 31)) * 31;
        String successMessage = this.successMessage;
        int hashCode3 = (mapsHash + (successMessage == null ? 0 : successMessage.hashCode())) * 31;
        String accountExpire = this.accountExpire;
        int aliveHash = l2_2.e((hashCode3 + (accountExpire == null ? 0 : accountExpire.hashCode())) * 31, 31, this.vpnServiceAlive);
        String backgroundKilledNotice = this.backgroundKilledNotice;
        if (backgroundKilledNotice == null) {
            noticeHash = 0;
        } else {
            noticeHash = backgroundKilledNotice.hashCode();
        }
        return Boolean.hashCode(this.vpnPermissionDeniedOnce) + l2_2.e((aliveHash + noticeHash) * 31, 31, this.needsVpnPermission);
    }

    @Override
    public final String toString() {
        // Prints only the inputs, not the derived fields.
        return "SubscriptionUiState(savedSubscriptionUrl=" + this.savedSubscriptionUrl + ", importUrlDraft=" + this.importUrlDraft + ", nodes=" + this.nodes + ", selectedNode=" + this.selectedNode + ", mode=" + this.mode + ", connectionPhase=" + this.connectionPhase + ", errorMessage=" + this.errorMessage + ", isImporting=" + this.isImporting + ", isRefreshingSubscription=" + this.isRefreshingSubscription + ", showImportSheet=" + this.showImportSheet + ", isCoreHealthy=" + this.isCoreHealthy + ", isTestingLatency=" + this.isTestingLatency + ", isTunnelBusy=" + this.isTunnelBusy + ", nodeLatencyText=" + this.nodeLatencyText + ", nodeCachedIpText=" + this.nodeCachedIpText + ", successMessage=" + this.successMessage + ", accountExpire=" + this.accountExpire + ", vpnServiceAlive=" + this.vpnServiceAlive + ", backgroundKilledNotice=" + this.backgroundKilledNotice + ", needsVpnPermission=" + this.needsVpnPermission + ", vpnPermissionDeniedOnce=" + this.vpnPermissionDeniedOnce + ")";
    }
}
