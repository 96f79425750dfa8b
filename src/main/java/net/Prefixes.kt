package net

import android.net.IpPrefix
import java.net.Inet4Address
import java.net.InetAddress

/** Route prefixes of single hosts. */
object Prefixes {
    /** The /32 (IPv4) or /128 (IPv6) prefix of [address]. */
    @JvmStatic fun hostPrefix(address: InetAddress): IpPrefix = IpPrefix(address, if (address is Inet4Address) 32 else 128)
}
