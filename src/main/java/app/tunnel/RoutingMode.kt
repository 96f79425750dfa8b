/*
 * JvmName on key's getter lets Java call it as key() rather than getKey().
 */
package app.tunnel

import com.sollavel.android.R

/** The routing mode: RULE routes by the rule sets, GLOBAL sends everything through the node. [key] is stored as "proxy_mode"; [titleRes] names it on screen. */
enum class RoutingMode(@get:JvmName("key") val key: String, @JvmField val titleRes: Int) {
    RULE("rule", R.string.routing_mode_rule),
    GLOBAL("global", R.string.routing_mode_global),
}
