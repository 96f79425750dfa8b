/*
 * A suspend function object whose body depends on kind: 19 runs a ConnectTask, 20 calls
 * rescueNodeRoutes, and every other kind runs the blink loop. first and second carry the inputs
 * for that kind and are cast inside each branch, so a pairing that does not match the kind throws
 * ClassCastException when the body runs.
 */
package app.vpn

import app.subscription.SubscriptionState
import app.tunnel2.ConnectTask
import app.tunnel2.TunnelLaunchParams
import com.sollavel.android.tunnel.SollavelVpnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay

/**
 * Coroutine bodies launched on a scope, picked by [kind]: 19 the service's auto-connect start with
 * [TunnelLaunchParams]; 20 the service's reaction to a switch of the underlying network (its
 * stateJob); 9 Compose's cursor blink (the previous blink job is cancelled and joined first).
 * [completion] is not used: the scope's launch runs the body.
 */
class VpnSuspendLambda(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * second is always null here, so this constructor fits only kind 20, which never reads second.
     * Kind 19 and the blink loop both cast second to a non-null type.
     */
    constructor(first: Any?, completion: Continuation<*>?, kind: Int) : this(first, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            19 -> ConnectTask(first as SollavelVpnService, second as TunnelLaunchParams, SollavelVpnService.START_TIMEOUT_MS, 0).run()
            // The running node's config is rebuilt; the core restarts on the tun if it changed.
            20 -> (first as SollavelVpnService).rescueNodeRoutes("network switch")
            else -> {
                (first as Job?)?.cancelAndJoin()
                // The previous job has fully finished before this point, so two loops never write
                // status at the same time.
                val state = second as SubscriptionState
                try {
                    // Runs until the coroutine is cancelled; each delay is where cancellation
                    // takes effect. The value toggles between 1 and 0 every 500 ms, a full cycle
                    // every second.
                    while (true) {
                        state.status.floatValue = 1f
                        delay(500)
                        state.status.floatValue = 0f
                        delay(500)
                    }
                } finally {
                    // Runs on cancellation too, so the value is never left at 1 once the loop
                    // stops.
                    state.status.floatValue = 0f
                }
            }
        }
    }
}
