/*
 * Runs one service job picked by variant. Variants 0 and 1 stop the tunnel, and variant 2 asks the
 * service to rescue node routes, over and over. Any other variant refreshes the rule sets once and
 * logs the outcome.
 */
package app.tunnel2

import android.util.Log
import app.rules.Failed
import app.rules.RuleSetRefresher
import app.rules.Skipped
import app.rules.Updated
import com.sollavel.android.tunnel.SollavelVpnService
import kotlinx.coroutines.delay

class RulesetRefreshJob(private val service: SollavelVpnService, private val variant: Int) {

    suspend fun run() {
        when (variant) {
            0 -> {
                SollavelVpnService.stopTunnel(service)
            }
            1 -> {
                SollavelVpnService.stopTunnel(service)
            }
            2 -> {
                // Re-check node routes every five minutes
                delay(300000L)
                // The loop has no exit, so it ends only when the coroutine is cancelled and delay
                // throws.
                while (true) {
                    service.rescueNodeRoutes("periodic")
                    delay(300000L)
                }
            }
            else -> {
                val result = RuleSetRefresher.refresh(service, runtimeActive = true)
                // Skipped results are not logged; only the updated files and failure messages are.
                when (result) {
                    is Updated -> Log.i("SollavelVpnService", "ruleset refresh updated: ${result.files.joinToString()}")
                    is Skipped -> Unit
                    is Failed -> Log.w("SollavelVpnService", "ruleset refresh failed: ${result.message}")
                }
            }
        }
    }
}
