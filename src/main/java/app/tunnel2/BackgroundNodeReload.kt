/*
 * Fetches fresh subscription content for a node off the main thread and, if the tunnel still
 * matches the request, rebuilds the config and restarts the tunnel with it. The fetch runs on the
 * IO dispatcher, and every state check and change happens under tunnelMutex, so it cannot overlap
 * with other tunnel starts.
 */
package app.tunnel2

import android.util.Log
import app.vpn.connect.NodeProbeBlock
import com.sollavel.android.tunnel.SollavelVpnService
import app.tunnel.RoutingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "SollavelVpnService"

internal suspend fun SollavelVpnService.backgroundNodeReload(
    tag: String, preserve: String, generation: Int, mode: RoutingMode
) {

    // A null result from the probe ends the reload with nothing changed.
    val sub = withContext(Dispatchers.IO) { NodeProbeBlock(this@backgroundNodeReload, tag, preserve)() }
        ?: return
    tunnelMutex.withLock {
        // A changed generation, a stopped tunnel, a different selected node or unchanged content
        // means the result is stale, so it is dropped.
        if (generation != this@backgroundNodeReload.generation || !tunnelActive || selectedNode != tag || sub == subscriptionContent) return
        val server = selectedServer ?: preserve
        // A mode change that is still pending overrides the mode the caller captured.
        val effMode = pendingMode ?: mode
        val warnings = ArrayList<String>()
        val config = buildSingboxConfig(sub, server, effMode, warnings)
        if (config == null) { Log.w(TAG, "background node config build failed: ${warnings.joinToString()}"); return }
        // An identical config needs no restart, but the new content is recorded so the same
        // content is not processed again.
        if (config == runningConfig) { subscriptionContent = sub; return }

        // Restart the tunnel with the rebuilt config so the new DNS settings take effect.
        runCatching { startTunnelCore(config, server, sub, "background node DNS applied node=$server", true, false, SollavelVpnService.START_TIMEOUT_MS, false, false, snapshotOf(tag, server, effMode, sub)) }
            .onSuccess { runningConfig = config; subscriptionContent = sub }
            .onFailure { Log.w(TAG, "background node DNS reload failed: ${it.message}") }
    }
}
