/*
 * Checks, shortly after a connect, that the expected node answers and queues a DNS recalibration
 * if it does not. The pendingStart flag and lastEpoch rate-limit these probes, and the finally
 * block clears the flag. A failed URL test and a timed-out wait both lead to the same recalibrate
 * call.
 */
package app.tunnel2

import android.util.Log
import com.sollavel.android.tunnel.SollavelVpnService
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private const val TAG = "SollavelVpnService"

internal suspend fun SollavelVpnService.postConnectProbe(expectedNode: String) {
    delay(800)
    if (!tunnelActive || selectedServer != expectedNode) return
    val now = System.currentTimeMillis()
    // With lastEpoch at 5000 and now at 15000, the gap is 10000 ms, under 12000, so the probe is
    // skipped.
    if (pendingStart || now - lastEpoch < 12_000) return
    val preserve = selectedNode ?: return
    pendingStart = true
    lastEpoch = now
    try {
        connectCommandClient()
        awaitTunnelReady(3_000)
        val client = commandClient ?: return
        val handler = proxyCommandHandler
        handler.clearCache()
        val urlTestResult = runCatching { client.urlTest(expectedNode) }
        if (urlTestResult.isFailure) {
            val under = findUnderlyingNetwork()
            val srv = NetworkHelper.findServerForNode(expectedNode, preserve)
            if (srv != null) {
                // The last argument tells the scheduler whether no underlying network was found.
                NetworkHelper.scheduleRecalibrate(srv, under, under == null)
            }
            return
        }
        val deadline = System.currentTimeMillis() + 8_000
        while (System.currentTimeMillis() < deadline) {
            if (!currentCoroutineContext().isActive || !tunnelActive || selectedServer != expectedNode) return
            // A missing entry counts as -1, so only a positive value for the node ends the wait
            // early as a success.
            if ((synchronized(handler.lock) { handler.secondary[expectedNode] } ?: -1) > 0) return
            delay(100)
        }
        // The 8 s wait ran out with no positive result.
        val under = findUnderlyingNetwork()
        val srv = NetworkHelper.findServerForNode(expectedNode, preserve)
        if (srv != null) {
            NetworkHelper.scheduleRecalibrate(srv, under, under == null)
        }
        Log.i(TAG, "post-connect probe timeout node=$expectedNode; dns recalibrate queued")
    } finally { pendingStart = false }
}
