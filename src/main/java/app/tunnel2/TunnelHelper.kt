/*
 * Holds helpers for the VPN service. IPv4 parsing and mask math feed punchRoutes, which carves
 * excluded blocks out of the default route. Other helpers check the live service instance and run
 * a selection reload on the service scope, then wait for it. measureAllLatencies polls the
 * observer's secondary map and cache set under observer.lock and passes snapshots through
 * emitIfChanged, whose two Ref holders keep the last emitted map and time across calls.
 */
package app.tunnel2

import android.util.Log
import com.sollavel.android.tunnel.SollavelVpnService
import app.lazylist.ProxyCommandHandler
import app.tunnel.VpnEventHandler
import io.nekohasekai.libbox.CommandClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

object TunnelHelper {

    /**
     * Returns the netmask as an unsigned 32-bit value in a Long; prefix 24 shifts 0xFFFFFFFF left
     * by 8 and masks it to 0xFFFFFF00.
     */
    fun prefixToMask(prefix: Int): Long {
        if (prefix == 0) return 0L
        if (prefix == 32) return 0xFFFFFFFFL
        val mask = (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
        return mask
    }

    fun ipv4ToLong(host: String): Long? {
        val parts = host.split('.')
        if (parts.size != 4) return null
        var result = 0L
        for (part in parts) {
            val octet = part.toIntOrNull() ?: return null
            if (octet !in 0..255) return null
            result = (result shl 8) or octet.toLong()
        }
        return result
    }

    /**
     * The routes of all IPv4 but the [excludes] ("a.b.c.d/len"), for a tun that cannot exclude
     * routes (below API 33): 0.0.0.0/0 split around each excluded block, in order, while the routes
     * stay within [limit]; an exclude that would pass it and those after it stay routed (truncated).
     */
    fun punchRoutes(excludes: List<String>, limit: Int): PunchOutcome {
        var routes = listOf(CidrBlock(0, 0L))
        var excluded = 0
        for (exclude in excludes) {
            // Excludes that do not parse as IPv4 are skipped and not counted; a missing "/len"
            // means a single host (/32).
            val address = ipv4ToLong(exclude.substringBefore('/')) ?: continue
            val prefix = exclude.substringAfter('/', "32").toInt()
            val hole = CidrBlock(prefix, address and prefixToMask(prefix))
            val next = ArrayList<CidrBlock>()
            for (route in routes) {
                if (hole.contains(route)) continue
                if (!route.contains(hole)) { next += route; continue }
                // Halve the route down to the hole, keeping each half that does not hold it.
                var block = route
                while (block.prefixLength < hole.prefixLength) {
                    val low = CidrBlock(block.prefixLength + 1, block.address)
                    val high = CidrBlock(block.prefixLength + 1, block.address or (1L shl (31 - block.prefixLength)))
                    if (low.contains(hole)) { next += high; block = low } else { next += low; block = high }
                }
            }
            // The limit is checked after each exclude, so the exclude that breaks it leaves routes
            // as they were before it.
            if (next.size > limit) return PunchOutcome(routes, excluded > 0, excluded, true)
            routes = next
            excluded++
        }
        return PunchOutcome(routes, excluded > 0, excluded, false)
    }

    fun isServiceRunning(): Boolean {
        return SollavelVpnService.instance?.get() != null
    }

    fun isVpnConnected(): Boolean {
        val service = SollavelVpnService.instance?.get()
        return service != null && service.tunnelActive
    }

    /**
     * Skips cb when cb is null, when data is empty or equal to the last emitted map, or when less
     * than throttleMs has passed and force is false. Force bypasses only the throttle. With
     * throttleMs 300, a last emit at 1000 and now at 1200, the emit is skipped unless forced. Both
     * Refs are updated before cb runs.
     */
    fun emitIfChanged(
        cb: ((Map<String, Any?>) -> Unit)?,
        lastEmittedRef: Ref.ObjectRef<Any?>,
        lastEmittedAtRef: Ref.LongRef,
        throttleMs: Long,
        data: Map<String, Any?>,
        force: Boolean
    ) {
        if (cb == null) return
        if (data.isEmpty()) return
        if (data == lastEmittedRef.element) return
        val now = System.currentTimeMillis()
        if (!force && (now - lastEmittedAtRef.element) < throttleMs) return
        lastEmittedRef.element = data
        lastEmittedAtRef.element = now
        cb(data)
    }

    suspend fun reloadTunnel(oldKey: String?, targetTag: String?): String {
        val service = SollavelVpnService.instance?.get()

        // VPN service not running
        if (service == null) return "not_connected"

        // Check tunnel active state
        if (!service.tunnelActive) return "not_connected"

        // Cancel the previous reload job
        service.resolveJob?.cancel()

        val connectResult = Ref.ObjectRef<ReloadStatus>()
        // This value stays in place if the job is cancelled before refreshSelection returns, for
        // example by a newer reload.
        connectResult.element = ReloadStatus.NOT_CONNECTED

        val launchedJob = service.scope.launch {
            connectResult.element = SollavelVpnService.refreshSelection(service, oldKey, targetTag)
        }
        service.resolveJob = launchedJob

        // join returns whether the job completed or was cancelled, so the result is read only
        // after the job has finished.
        launchedJob.join()

        return when (connectResult.element) {
            ReloadStatus.NOT_CONNECTED -> "not_connected"
            ReloadStatus.RELOADED    -> "reloaded"
            ReloadStatus.SKIPPED     -> "skipped"
            ReloadStatus.FAILED      -> "failed"
        }
    }

    /**
     * Returns an empty map when there is no service instance or when refreshLatencies gives null.
     */
    suspend fun fetchLatencies(timeoutMs: Int, handler: VpnEventHandler): Map<String, Int?> {
        val service = SollavelVpnService.instance?.get() ?: return emptyMap()
        @Suppress("UNCHECKED_CAST")
        return (SollavelVpnService.refreshLatencies(service, timeoutMs, handler) as Map<String, Int?>?) ?: emptyMap()
    }

    /**
     * Starts a URL test, then polls every 100 ms. It returns early, with a forced emit, once the
     * snapshot holds every key in observer.cache; otherwise it returns the last snapshot at the
     * deadline. The wait is at least 3000 ms, so a maxWaitMs of 1000 still waits 3 s.
     */
    suspend fun measureAllLatencies(
        client: CommandClient,
        observer: ProxyCommandHandler,
        maxWaitMs: Int,
        cb: ((Map<String, Any?>) -> Unit)?
    ): Map<String, Any?> {
        try {
            observer.clearCache()
            client.urlTest("sollavel-active")
            val deadline = System.currentTimeMillis() + maxOf(3000L, maxWaitMs.toLong())
            val lastEmittedRef = Ref.ObjectRef<Any?>()
            lastEmittedRef.element = emptyMap<String, Any?>()
            val lastEmittedAtRef = Ref.LongRef()
            val throttleMs = 300L

            // Poll loop — check timeout, emit secondary, check cache hits
            while (true) {
                val now = System.currentTimeMillis()
                if (now >= deadline) break

                // Throws CancellationException if the caller was cancelled; the catch below
                // rethrows it.
                coroutineContext.ensureActive()

                val snapshot = synchronized(observer.lock) {
                    (observer.secondary as Map<String, Any?>).toMap()
                }
                emitIfChanged(cb, lastEmittedRef, lastEmittedAtRef, throttleMs, snapshot, force = false)

                // Check if all cache entries arrived
                val cacheSnapshot = synchronized(observer.lock) {
                    (observer.cache as Set<String>).toSet()
                }
                // An empty cache never counts as complete, so polling continues until entries
                // arrive or the deadline passes.
                if (cacheSnapshot.isNotEmpty() && snapshot.keys.containsAll(cacheSnapshot)) {
                    emitIfChanged(cb, lastEmittedRef, lastEmittedAtRef, throttleMs, snapshot, force = true)
                    return snapshot
                }

                // Delay 100ms between polls
                delay(100L)
            }

            // Final emit with force = true
            val finalSnapshot = synchronized(observer.lock) {
                (observer.secondary as Map<String, Any?>).toMap()
            }
            // The emit is still skipped when this snapshot equals the last one emitted.
            emitIfChanged(cb, lastEmittedRef, lastEmittedAtRef, throttleMs, finalSnapshot, force = true)
            return finalSnapshot
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures are logged and reported as an empty map; a cancellation goes on to the caller.
            Log.w("SollavelVpnService", "measureAllLatencies failed: ${e.message}")
        }
        return emptyMap()
    }
}
