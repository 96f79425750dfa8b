/*
 * Variant 3 returns whether label is positive; every other variant suspends for the first
 * connection state that StateCheckPredicate accepts.
 */
package app.tunnel2

import kotlinx.coroutines.flow.first

class ProbeRunner(private val variant: Int, var label: Int = 0) {

    suspend fun run(): Any? {
        return when (variant) {
            3 -> label > 0
            else -> TunnelState.connectionStateFlow.first(StateCheckPredicate(2, null, variant) as suspend (Any?) -> Boolean)
        }
    }
}
