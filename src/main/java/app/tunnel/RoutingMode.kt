package app.tunnel

/** The routing mode: RULE routes by the rule sets, GLOBAL sends everything through the node. [key] is stored as "proxy_mode". */
enum class RoutingMode(@get:JvmName("key") val key: String) {
    RULE("rule"),
    GLOBAL("global"),
}
