/*
 * Each phase carries a button label. CONNECTED uses a status text rather than an action, and
 * FAILED shows the retry action.
 */
package app.tunnel

import com.sollavel.android.R

/** The tunnel's phase; the order of the constants is relied on (ordinals 0 to 4). [labelRes] is the connect button's label in that phase. */
enum class TunnelPhase(@JvmField val labelRes: Int) {
    IDLE(R.string.action_connect),
    CONNECTING(R.string.action_connecting),
    CONNECTED(R.string.status_connected),
    DISCONNECTING(R.string.action_disconnecting),
    FAILED(R.string.action_retry),
}
