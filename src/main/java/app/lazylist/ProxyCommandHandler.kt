/*
 * Collects URL-test results that the core reports item by item through writeGroupItem. Readers
 * must hold lock to see both collections in step.
 */
package app.lazylist

import io.nekohasekai.libbox.CommandClientHandler

/**
 * The service's handler for the core's command client. For the URL tests since the last
 * [clearCache] it keeps the outbounds tested ([cache]) and the delays reported so far
 * ([secondary], node tag to milliseconds); both are read and written under [lock].
 */
class ProxyCommandHandler : CommandClientHandler {
    @JvmField val lock = Any()
    @JvmField val cache = HashSet<String>()
    @JvmField val secondary = HashMap<String, Int>()

    fun clearCache() = synchronized(lock) {
        cache.clear()
        secondary.clear()
    }

    override fun writeGroupItem(groupTag: String, outboundTag: String, urlTestDelay: Int) {
        synchronized(lock) {
            cache += outboundTag
            // A delay of 0 or below is not stored, so a tag can be in cache without having a
            // delay.
            if (urlTestDelay > 0) secondary[outboundTag] = urlTestDelay
        }
    }
}
