/*
 * Passes the launch parameters' subscription, node and mode, plus the timeout, to
 * SollavelVpnService: variant 0 starts the tunnel and any other variant hot-switches it.
 */
package app.tunnel2

import com.sollavel.android.tunnel.SollavelVpnService

class ConnectTask(private val service: SollavelVpnService, private val params: TunnelLaunchParams, private val timeoutMillis: Long, private val variant: Int) {

    suspend fun run() {
        val raw = params.rawSubscription
        val node = params.selectedNode
        val mode = params.mode
        if (variant == 0) {
            SollavelVpnService.startTunnel(service, raw, node, mode, timeoutMillis)
        } else {
            SollavelVpnService.hotSwitchTunnel(service, raw, node, mode, timeoutMillis)
        }
    }
}
