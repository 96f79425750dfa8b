/*
 * A read-only set for type lookups. The caller must lower-case the type first, because every entry
 * is lower case.
 */
package app.tunnel

/** Lower-case outbound `type`s of the core config that are proxy nodes (not groups, direct, block or dns). */
object ProxyProtocols {
    @JvmField
    val supportedTypes: Set<String> = setOf(
        "shadowsocks", "vmess", "vless", "trojan", "hysteria", "hysteria2", "tuic",
        "wireguard", "shadowtls", "naive", "anytls", "socks", "http", "ssh",
    )
}
