package app.vpn.connect

import app.feed.SubscriptionResult
import app.subscription.SubscriptionLoader
import com.sollavel.android.SollavelApp
import com.sollavel.android.tunnel.SollavelVpnService
import kotlinx.coroutines.runBlocking

/**
 * Fetches the stored subscription's URL again with the loader (blocking; the caller runs it on IO):
 * the fresh raw content, or null when there is no URL, the fetch fails or the content is still
 * [current], the one the tunnel runs on. [node] is the node the tunnel keeps; the caller checks it
 * against the fresh content when it builds the config.
 */
class NodeProbeBlock(
    private val service: SollavelVpnService,
    private val current: String,
    private val node: String,
) : () -> String? {
    override fun invoke(): String? {
        val url = SollavelApp.instance.getSubscriptionStore().loadSubscription()?.url?.takeIf { it.isNotBlank() } ?: return null
        val fetched = runCatching {
            runBlocking { (SubscriptionLoader(service.application, url, null, 1) as suspend (Any?) -> Any?).invoke(null) as SubscriptionResult }
        }.getOrNull() ?: return null
        return fetched.rawContent.takeIf { it != current }
    }
}
