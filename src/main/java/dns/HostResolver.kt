package dns

import app.tunnel2.NetworkHelper

/** The app's name lookup for a proxy server: NetworkHelper's cached lookup on the default network, system fallback allowed. */
object HostResolver {
    @JvmStatic fun lookup(host: String): Iterable<String> = NetworkHelper.lookupWithRefresh(host, null, true)
}
