/*
 * An IPv4 literal comes back as a one-element list with no lookup; every other host, IPv6 literals
 * included, goes to NetworkHelper.
 */
package dns

import app.tunnel2.NetworkHelper
import app.tunnel2.NetworkHelper.isIpv4Address

/** The app's name lookup for a proxy server: an address is its own answer, a name NetworkHelper's cached lookup on the default network, system fallback allowed. */
object HostResolver {
    @JvmStatic fun lookup(host: String): Iterable<String> = if (host.isIpv4Address()) listOf(host) else NetworkHelper.lookupWithRefresh(host, null, true)
}
