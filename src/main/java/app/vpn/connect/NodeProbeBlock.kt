/*
 * Blocks the invoking thread on name resolution. It returns null early when findServerForNode
 * finds no server. Otherwise it backfills the cached entries, forces a fresh resolution of that
 * server on the underlying network, and returns the content of a new prewarmDom pass over current.
 */
package app.vpn.connect

import app.tunnel2.NetworkHelper
import com.sollavel.android.tunnel.SollavelVpnService

/**
 * Looks the node's server name up afresh (blocking; the caller runs it on IO) and prepares the
 * subscription [current] again on the answer: the prepared content, or null when the node's
 * server is an address or not in [current]. [node] is the node the tunnel keeps.
 */
class NodeProbeBlock(
    private val service: SollavelVpnService,
    private val current: String,
    private val node: String,
) : () -> String? {
    override fun invoke(): String? {
        // The node is looked up in current, so a node missing from that subscription ends here
        // without any lookup.
        val server = NetworkHelper.findServerForNode(node, current) ?: return null
        val network = service.findUnderlyingNetwork()
        // Cached answers without a source are classified first; the fresh answer then replaces the node's.
        NetworkHelper.backfillUncachedServers(current)
        NetworkHelper.resolveHost(server, network, true, false)
        // The fresh answer from resolveHost must be in place before prewarmDom prepares current. A
        // null underlying network is passed through as it is.
        return NetworkHelper.prewarmDom(current, emptySet(), network).content
    }
}
