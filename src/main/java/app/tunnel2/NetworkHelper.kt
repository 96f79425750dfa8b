/*
 * Resolves proxy server hostnames to IPv4 addresses and caches each answer with a trust level and
 * the provider it is credited to. A lookup races two plain UDP DNS queries. While the tunnel is
 * connected it also runs a DNS query over HTTPS through TLS, and when every provider fails it can
 * fall back to the network's or the system's resolver. Every answer goes through storeResult,
 * which holds this object's lock while it decides whether the answer may replace the entry in
 * resolvedCache. The subscription helpers read the JSON outbounds, resolve their hostnames through
 * lookupWithRefresh and rewrite each server to its first address.
 */
package app.tunnel2

import android.net.Network
import android.util.Base64
import app.tunnel.ProxyProtocols
import app.tunnel.TunnelPhase
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorCompletionService
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import org.json.JSONObject

object NetworkHelper {
    /**
     * Order matters: the connected branch of resolveHost asks these endpoints in turn and stops at
     * the first non-empty answer, so GOOGLE is tried before CLOUDFLARE_DOH.
     */
    @JvmField val defaultServers = listOf(
        DnsProvider.GOOGLE to DohEndpoint("8.8.8.8", "dns.google"),
        DnsProvider.CLOUDFLARE_DOH to DohEndpoint("1.1.1.1", "cloudflare-dns.com"),
    )
    /**
     * queryProviders sends the ALI_UDP query to index 0 and the TENCENT_UDP query to index 1.
     */
    val bootstrapAddresses = listOf("", "")
    /**
     * Maps a resolved address to the whole filtered address list of the hostname it came from;
     * prewarmDom fills it.
     */
    @JvmField val hostsByAddress = ConcurrentHashMap<String, List<String>>()
    /**
     * Keyed by lower-cased hostname and written only through storeResult; lookupWithRefresh serves
     * entries from here even after their refresh time has passed.
     */
    val resolvedCache = ConcurrentHashMap<String, CacheEntry>()

    /** Where DoH queries connect instead of each endpoint's address; null (the app) keeps the endpoints. Tests and the start point it at the loopback stand-in. */
    @JvmField @Volatile var dohServerOverride: InetSocketAddress? = null

    /**
     * Re-resolves, in background threads, the proxy servers of [rawSubscription]
     * that are cached without a source and waits for them to finish.
     */
    fun backfillUncachedServers(rawSubscription: String) {
        // Unparsable JSON or a missing outbounds array leaves nothing to backfill.
        val root = runCatching { JSONObject(rawSubscription.trim()) }.getOrNull() ?: return
        val outbounds = root.optJSONArray("outbounds") ?: return
        val hosts = mutableSetOf<String>()
        for (i in 0 until outbounds.length()) {
            val outbound = outbounds.optJSONObject(i) ?: continue
            if (outbound.optString("type").lowercase() !in ProxyProtocols.supportedTypes) continue
            val server = outbound.optString("server").trim()
            // Names containing a colon, such as IPv6 literals or host:port values, are skipped,
            // and so are IPv4 literals.
            if (server.isEmpty() || server.any { it == ':' } || server.isIpv4Address()) continue
            val existing = resolvedCache[server.lowercase()]
            // Only fill in entries missing a source classification.
            if (existing != null && existing.source == null) {
                hosts.add(server.lowercase())
            }
        }
        if (hosts.isEmpty()) return

        // Each host gets one daemon thread, which queries the UDP providers without binding to a
        // network. It stores the answer as FALLBACK with demotion disallowed, so storeResult's
        // rules still decide whether the answer replaces the cached entry.
        val threads = hosts.map { host ->
            Thread({
                val result = queryProviders(host, null)
                storeResult(host, result.ips, RouteMode.FALLBACK, result.source, false)
            }, "sollavel-dns-source-backfill-$host").apply {
                isDaemon = true
                start()
            }
        }
        // The joins run one after another and each waits up to 12 s; a thread still running after
        // its join finishes on its own in the background.
        for (thread in threads) {
            thread.join(12000L)
        }
    }

    /**
     * Tries the providers first (the connected race, or only UDP when disconnected), then the
     * network or system resolver. A non-empty answer from either stage is stored with its trust
     * and source before it is returned. With fallbackToEmpty set, the second stage is never
     * reached.
     */
    @JvmStatic fun resolveHost(host: String, network: Network?, allowSystemFallback: Boolean, fallbackToEmpty: Boolean): List<String> {
        val plan = if (TunnelState.connectionStateFlow.value == TunnelPhase.CONNECTED) {
            // With the tunnel up, a DoH lookup and the UDP race run side by side.
            val executor: ExecutorService = Executors.newFixedThreadPool(2)
            try {
                // Asks defaultServers in order and returns the first non-empty list; an endpoint
                // that throws counts as empty.
                val dohFuture = executor.submit(
                    Callable {
                        for ((provider, endpoint) in defaultServers) {
                            val ips = runCatching { queryDoh(endpoint, host) }.getOrDefault(emptyList())
                            if (ips.isNotEmpty()) return@Callable RaceResult(ips, provider, false)
                        }
                        RaceResult(emptyList(), null, false)
                    },
                )
                val udpFuture = executor.submit(Callable { queryProviders(host, network) })
                // The two waits run one after the other: DoH gets up to 8.5 s, then UDP up to 4.5
                // s more. A timeout or failure becomes an empty RaceResult.
                val doh = runCatching {
                    dohFuture.get(8500L, TimeUnit.MILLISECONDS)
                }.getOrNull() ?: RaceResult(emptyList(), null, false)
                val udp = runCatching {
                    udpFuture.get(4500L, TimeUnit.MILLISECONDS)
                }.getOrNull() ?: RaceResult(emptyList(), null, false)
                if (doh.ips.isNotEmpty()) {
                    // The DoH answer is proxied; it counts as Tencent's when the UDP race agrees on the first address,
                    // else as the answering DoH provider's.
                    val source = if (udp.ips.isNotEmpty() && udp.ips.first() == doh.ips.first()) {
                        DnsProvider.TENCENT_UDP
                    } else {
                        doh.source
                    }
                    TrustResult(doh.ips, RouteMode.PROXIED, source, false)
                } else if (udp.ips.isNotEmpty()) {
                    // UDP-only answers are FALLBACK. Their third RaceResult field decides whether
                    // storeResult may replace an entry whose trust has a larger ordinal.
                    TrustResult(udp.ips, RouteMode.FALLBACK, udp.source, udp.tencentOK)
                } else {
                    TrustResult(emptyList(), RouteMode.FALLBACK, null, false)
                }
            } finally {
                // shutdownNow interrupts whichever query is still running once both waits are
                // over.
                executor.shutdownNow()
            }
        } else {
            // Disconnected: only the UDP race runs, and its result is always marked FALLBACK with
            // demotion disallowed.
            val base = queryProviders(host, network)
            TrustResult(base.ips, RouteMode.FALLBACK, base.source, false)
        }

        if (plan.ips.isNotEmpty()) {
            storeResult(host, plan.ips, plan.trust, plan.source, allowDemoteUpgrade = plan.allowDemote)
            return plan.ips
        }

        // When fallbackToEmpty is true and the providers find nothing, no network or system lookup
        // is made.
        if (fallbackToEmpty) return emptyList()

        val fallbackIps = runCatching {
            // A given Network resolves through that network; IPv6 results are dropped.
            val resolved = if (network != null) {
                network.getAllByName(host).mapNotNull { (it as? Inet4Address)?.hostAddress }
            } else if (allowSystemFallback) {
                // The system resolver runs on its own thread so the wait can be capped at 2 s; a
                // timeout or error gives an empty list.
                val executor: ExecutorService = Executors.newSingleThreadExecutor()
                try {
                    executor.submit(
                        Callable { InetAddress.getAllByName(host).mapNotNull { (it as? Inet4Address)?.hostAddress } },
                    )
                        .get(2L, TimeUnit.SECONDS)
                } catch (_: Exception) {
                    emptyList()
                } finally {
                    executor.shutdownNow()
                }
            } else {
                emptyList()
            }
            filterIpv4(resolved)
        }.getOrDefault(emptyList())
        if (fallbackIps.isNotEmpty()) {
            // Stored as LOCAL with demotion disallowed, so it cannot replace a cached entry whose
            // trust has a larger ordinal.
            storeResult(host, fallbackIps, RouteMode.FALLBACK, DnsProvider.LOCAL, allowDemoteUpgrade = false)
        }
        return fallbackIps
    }

    /**
     * When the cache holds addresses, they are returned at once, even if their refresh time has
     * passed. In that case a daemon thread re-resolves in the background, and the caller sees the
     * new answer only on a later call. With no network and system fallback off, nothing is looked
     * up.
     */
    @JvmStatic fun lookupWithRefresh(serverAddress: String, network: Network?, allowSystemFallback: Boolean): List<String> {
        if (network == null && !allowSystemFallback) return emptyList()
        val cache = resolvedCache[serverAddress.lowercase()]
        if (cache != null && cache.ips.isNotEmpty()) {
            if (cache.refreshAtMs <= System.currentTimeMillis()) {
                Thread({ resolveHost(serverAddress, network, allowSystemFallback, false) }, "sollavel-node-dns-refresh").apply {
                    isDaemon = true
                    start()
                }
            }
            return cache.ips
        }
        return resolveHost(serverAddress, network, allowSystemFallback, false)
    }

    /**
     * Fire-and-forget: re-resolves on a daemon thread so resolveHost updates the cache; blank
     * names and IPv4 literals are ignored.
     */
    @JvmStatic fun scheduleRecalibrate(serverAddress: String, network: Network?, allowSystemFallback: Boolean) {
        val trimmed = serverAddress.trim()
        if (trimmed.isEmpty() || trimmed.isIpv4Address()) return
        Thread({
            resolveHost(trimmed, network, allowSystemFallback, false)
        }, "sollavel-node-dns-recalibrate").apply {
            isDaemon = true
            start()
        }
    }

    /**
     * Returns "a.b.*.*" for an IPv4 literal, or null for anything else.
     */
    fun maskIpv4(address: String): String? {
        val parts = address.trim().split('.')
        if (parts.size == 4 && address.trim().isIpv4Address()) {
            return "${parts[0]}.${parts[1]}.*.*"
        }
        return null
    }

    /**
     * Queries both UDP providers in parallel, then picks one answer list and the provider it is
     * credited to. The third RaceResult field is true exactly when TENCENT_UDP returned addresses.
     */
    @JvmStatic fun queryProviders(host: String, network: Network?): RaceResult {
        val providers = listOf(
            DnsProvider.ALI_UDP to bootstrapAddresses[0],
            DnsProvider.TENCENT_UDP to bootstrapAddresses[1],
        ).map { (provider, address) ->
            provider to { queryUdp(network, address, host) }
        }
        // Answers collected within 4.5 seconds; empty answers are dropped.
        val raw: List<Pair<DnsProvider, List<String>>> = if (providers.isEmpty()) {
            emptyList()
        } else {
            val executor: ExecutorService = Executors.newFixedThreadPool(providers.size)
            try {
                val completion = ExecutorCompletionService<Pair<DnsProvider, List<String>>>(executor)
                for ((provider, query) in providers) {
                    completion.submit(Callable { provider to query() })
                }
                // There is one shared deadline: each poll waits only for what is left of the 4.5
                // s, so a slow first reply shortens the wait for the second. A query that throws
                // is dropped like an empty one.
                val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(4500L)
                val results = mutableListOf<Pair<DnsProvider, List<String>>>()
                repeat(providers.size) {
                    val remaining = deadline - System.nanoTime()
                    if (remaining > 0L) {
                        val future = completion.poll(remaining, TimeUnit.NANOSECONDS)
                        if (future != null) {
                            val result = runCatching { future.get() }.getOrNull()
                            if (result != null && result.second.isNotEmpty()) {
                                results.add(result.first to result.second)
                            }
                        }
                    }
                }
                results
            } finally {
                executor.shutdownNow()
            }
        }
        var aliResult = emptyList<String>()
        var tencentResult = emptyList<String>()
        for ((provider, ips) in raw) {
            val filtered = filterIpv4(ips)
            when (provider) {
                DnsProvider.ALI_UDP -> aliResult = filtered
                DnsProvider.TENCENT_UDP -> tencentResult = filtered
                else -> {}
            }
        }
        // Example: ALI_UDP [a, b] and TENCENT_UDP [a, c] give ([a, c], ALI_UDP, true). If
        // TENCENT_UDP instead returned [c], the result would be ([c], TENCENT_UDP, true).
        return when {
            // Both responded: Tencent's answer is used, credited to Ali when the first addresses agree.
            aliResult.isNotEmpty() && tencentResult.isNotEmpty() -> {
                if (aliResult.first() == tencentResult.first())
                    RaceResult(tencentResult, DnsProvider.ALI_UDP, true)
                else RaceResult(tencentResult, DnsProvider.TENCENT_UDP, true)
            }
            tencentResult.isNotEmpty() -> {
                RaceResult(tencentResult, DnsProvider.TENCENT_UDP, true)
            }
            aliResult.isNotEmpty() -> {
                RaceResult(aliResult, DnsProvider.ALI_UDP, false)
            }
            else -> RaceResult(emptyList(), null, false)
        }
    }

    /**
     * Sends one A query to port 53 of server and returns the IPv4 addresses in the matching reply.
     * Each receive waits at most 2 s, so a silent server ends in a SocketTimeoutException, which
     * queryProviders treats as no answer.
     */
    @JvmStatic fun queryUdp(network: Network?, server: String, host: String): List<String> {
        val query = encodeDnsName(host)
        // A random transaction ID per query; a reply counts only with the same ID and question.
        val id = SecureRandom().nextInt(0x10000)
        // Overwrites the fixed ID that encodeDnsName put in bytes 0 and 1, high byte first.
        query[0] = (id shr 8).toByte()
        query[1] = id.toByte()
        // Binding to network sends the query over that network rather than the default route.
        val socket = if (network != null) {
            val temp = DatagramSocket()
            network.bindSocket(temp)
            temp
        } else {
            DatagramSocket()
        }
        return socket.use {
            it.soTimeout = 2000
            it.send(DatagramPacket(query, query.size, InetSocketAddress(server, 53)))
            val buffer = ByteArray(4096)
            val packet = DatagramPacket(buffer, buffer.size)
            // Replies that are shorter than the query, carry another ID or echo a different
            // question are ignored, and the loop waits again. Bytes 12 onward of the query are
            // exactly its question section.
            do {
                it.receive(packet)
            } while (packet.length < query.size || readUint16(0, packet.data) != id ||
                !packet.data.copyOfRange(12, query.size).contentEquals(query.copyOfRange(12, query.size)))
            // packet.data is the whole 4096-byte buffer, so it is cut to the received length
            // before parsing.
            val response = packet.data.copyOf(packet.length)
            parseDnsAnswers(response)
        }
    }

    /**
     * Sends the A query as an HTTP/1.1 GET over TLS and parses the binary DNS reply in the body.
     * It throws on a connect or read timeout (8 s each), a failed hostname check, a missing header
     * end or a status other than 200. resolveHost catches these per endpoint.
     */
    @JvmStatic fun queryDoh(endpoint: DohEndpoint, host: String): List<String> {
        // The query is base64url with no padding or line breaks, so it sits in the URL unescaped;
        // it keeps the fixed ID from encodeDnsName.
        val dnsQuery = Base64.encodeToString(encodeDnsName(host), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        val socket = Socket()
        // When dohServerOverride is set, the TCP connection goes there, while TLS still uses the
        // endpoint's hostname.
        socket.connect(dohServerOverride ?: InetSocketAddress(endpoint.ip, 443), 8000)
        // Layers TLS over the connected socket with endpoint.hostname as the peer host; the true
        // flag makes closing the TLS socket close the plain one too.
        val sslSocket = (SSLSocketFactory.getDefault() as SSLSocketFactory)
            .createSocket(socket, endpoint.hostname, 443, true) as SSLSocket
        sslSocket.soTimeout = 8000
        sslSocket.startHandshake()
        // The handshake alone does not match the certificate to the name. The default verifier
        // does, and check throws if it fails.
        check(HttpsURLConnection.getDefaultHostnameVerifier().verify(endpoint.hostname, sslSocket.session))
        sslSocket.use {
            val request = buildString {
                append("GET /dns-query?dns=")
                append(dnsQuery)
                append(" HTTP/1.1\r\n")
                append("Host: ")
                append(endpoint.hostname)
                append("\r\n")
                append("Accept: application/dns-message\r\n")
                // Connection: close makes the server end the stream after one response, and
                // readBytes reads up to that end.
                append("Connection: close\r\n\r\n")
            }
            it.outputStream.write(request.toByteArray(StandardCharsets.US_ASCII))
            it.outputStream.flush()
            val response = BufferedInputStream(it.inputStream).readBytes()
            val headerEnd = indexOfHeaderEnd(response)
            check(headerEnd >= 0)
            val headers = String(response, 0, headerEnd, StandardCharsets.US_ASCII)
            check(headers.contains(" 200 "))
            // The body starts 4 bytes past the index of the CRLFCRLF.
            return parseDnsAnswers(response.copyOfRange(headerEnd + 4, response.size))
        }
    }

    /**
     * Index of the first CRLFCRLF in [bytes], or -1 if there is none.
     */
    fun indexOfHeaderEnd(bytes: ByteArray): Int {
        // Example: for the bytes of "HTTP/1.1 200 OK\r\n\r\nX" the result is 15.
        return bytes.indices.firstOrNull { i ->
            i + 3 < bytes.size &&
                bytes[i] == 13.toByte() && bytes[i + 1] == 10.toByte() &&
                bytes[i + 2] == 13.toByte() && bytes[i + 3] == 10.toByte()
        } ?: -1
    }

    /**
     * Builds a DNS query for an A record. It writes a 12-byte header with ID 0x3039, the
     * recursion-desired flag and a count of one question. The name follows as length-prefixed
     * labels ending in a zero byte, then type 1 and class 1.
     */
    fun encodeDnsName(host: String): ByteArray {
        val output = ByteArrayOutputStream()
        output.write(byteArrayOf(0x30, 0x39))
        output.write(byteArrayOf(0x01, 0x00))
        output.write(byteArrayOf(0x00, 0x01))
        output.write(byteArrayOf(0x00, 0x00))
        output.write(byteArrayOf(0x00, 0x00))
        output.write(byteArrayOf(0x00, 0x00))
        // A trailing dot is dropped, so "a.bc." gives the bytes 1 'a' 2 'b' 'c' 0. An empty label
        // (from "a..b" or an empty host) or a label over 63 characters makes require throw.
        val labels = host.trimEnd('.').split('.')
        for (label in labels) {
            require(label.length in 1..63)
            output.write(label.length)
            output.write(label.toByteArray(StandardCharsets.US_ASCII))
        }
        output.write(byteArrayOf(0x00))
        output.write(byteArrayOf(0x00, 0x01))
        output.write(byteArrayOf(0x00, 0x01))
        return output.toByteArray()
    }

    @JvmStatic fun String.isIpv4Address(): Boolean {
        val parts = split('.')
        if (parts.size != 4) return false
        return parts.all { part ->
            val value = part.toIntOrNull()
            value != null && value in 0..255
        }
    }

    /**
     * Reads the question and answer counts at bytes 4 and 6, then skips each question's name plus
     * its 4 bytes of type and class. Each answer is read as a name plus 10 fixed bytes (type,
     * class, TTL, data length). Only type 1, class 1 records with 4 data bytes become dotted
     * addresses. A record that runs past the end stops parsing and keeps what was found so far.
     */
    fun parseDnsAnswers(message: ByteArray): List<String> {
        if (message.size < 12) return emptyList()
        val questionCount = readUint16(4, message)
        val answerCount = readUint16(6, message)
        var offset = 12
        repeat(questionCount) {
            offset = skipDnsName(offset, message)
            offset += 4
        }
        val answers = mutableListOf<String>()
        repeat(answerCount) {
            offset = skipDnsName(offset, message)
            if (offset + 10 > message.size) return answers
            val type = readUint16(offset, message)
            val klass = readUint16(offset + 2, message)
            val dataLength = readUint16(offset + 8, message)
            offset += 10
            if (offset + dataLength > message.size) return answers
            if (type == 1 && klass == 1 && dataLength == 4) {
                val ip = "${message[offset].toInt() and 0xFF}." +
                    "${message[offset + 1].toInt() and 0xFF}." +
                    "${message[offset + 2].toInt() and 0xFF}." +
                    "${message[offset + 3].toInt() and 0xFF}"
                answers += ip
            }
            offset += dataLength
        }
        return answers
    }

    /**
     * Returns the offset just past a name: past its terminating zero byte, or past a 2-byte
     * compression pointer (top two bits set), which always ends a name. Example: 3 'a' 'b' 'c' 0
     * starting at offset 12 returns 17.
     */
    fun skipDnsName(start: Int, message: ByteArray): Int {
        var offset = start
        while (offset < message.size) {
            val length = message[offset].toInt() and 0xFF
            if (length == 0) return offset + 1
            if ((length and 0xC0) == 0xC0) return offset + 2
            offset += 1 + length
        }
        return offset
    }

    /**
     * Big-endian: the bytes 0x01 0x02 give 258.
     */
    fun readUint16(offset: Int, bytes: ByteArray): Int {
        return ((bytes[offset].toInt() and 0xFF) shl 8) or (bytes[offset + 1].toInt() and 0xFF)
    }

    @JvmStatic fun filterIpv4(ips: List<String>): ArrayList<String> {
        val seen = mutableSetOf<String>()
        val filtered = ips.filter { it.isIpv4Address() }.filterTo(ArrayList()) { seen.add(it) }
        return filtered
    }

    /**
     * Resolves the hostnames of the proxy outbounds in [rawSubscription] (only those
     * tagged in [tags], or all when [tags] is empty) and writes the first address
     * back as the outbound's server, keeping the hostname as TLS server_name.
     */
    @JvmStatic fun prewarmDom(
        rawSubscription: String,
        tags: Set<String>,
        network: Network?,
    ): PreparedSubscription {
        // A parse failure returns the input unchanged, with no bindings and no unresolved servers.
        val root = runCatching { JSONObject(rawSubscription.trim()) }.getOrNull()
            ?: return PreparedSubscription(rawSubscription, emptyMap(), emptyList())
        val outbounds = root.optJSONArray("outbounds")
            ?: return PreparedSubscription(rawSubscription, emptyMap(), emptyList())
        // Lower-case host -> host as first written in the subscription.
        val hosts = mutableMapOf<String, String>()
        for (i in 0 until outbounds.length()) {
            val outbound = outbounds.optJSONObject(i) ?: continue
            if (outbound.optString("type").lowercase() !in ProxyProtocols.supportedTypes) continue
            if (tags.isNotEmpty() && outbound.optString("tag") !in tags) continue
            val server = outbound.optString("server").trim()
            if (server.isEmpty() || server.isIpv4Address()) continue
            hosts.putIfAbsent(server.lowercase(), server)
        }
        var binding: Map<String, List<String>> = emptyMap()
        if (hosts.isNotEmpty()) {
            val resolved = ConcurrentHashMap<String, List<String>>()
            // At most 6 lookups run at once. Each goes through lookupWithRefresh, so a cached host
            // returns at once and may start a background refresh.
            val executor = Executors.newFixedThreadPool(minOf(6, hosts.size))
            try {
                hosts.map { (key, host) ->
                    executor.submit(Runnable {
                        resolved[key] = lookupWithRefresh(host, network, true)
                    })
                }.forEach { future ->
                    runCatching {
                        // A lookup that fails or takes over 12 s leaves no entry for its host, so
                        // that host is reported as unresolved below.
                        future.get(12L, TimeUnit.SECONDS)
                    }
                }
                binding = resolved
            } finally {
                executor.shutdownNow()
            }
        }

        val nodeServersByTag = mutableMapOf<String, String>()
        val unresolvedServers = mutableSetOf<String>()
        for (i in 0 until outbounds.length()) {
            val outbound = outbounds.optJSONObject(i) ?: continue
            if (outbound.optString("type").lowercase() !in ProxyProtocols.supportedTypes) continue
            if (tags.isNotEmpty() && outbound.optString("tag") !in tags) continue
            val server = outbound.optString("server").trim()
            if (server.isEmpty() || server.isIpv4Address()) continue
            val key = server.lowercase()
            // Only the first resolved address goes into the JSON; the full list is kept in
            // hostsByAddress under that address.
            val resolved = binding[key].orEmpty().firstOrNull().orEmpty()
            if (resolved.isEmpty()) {
                unresolvedServers.add(server)
                continue
            }
            hostsByAddress[resolved] = filterIpv4(binding[key].orEmpty())
            // Keys are lower-cased hostnames and values are the addresses written into the
            // outbounds.
            nodeServersByTag[key] = resolved
            outbound.put("server", resolved)
            // A non-blank server_name is kept. Otherwise the original hostname is set, so the TLS
            // settings keep the name once the server field holds an address.
            outbound.optJSONObject("tls")?.let { tls ->
                if (tls.optString("server_name").trim().isEmpty()) {
                    tls.put("server_name", server)
                }
            }
        }

        // The returned JSON is serialized from the mutated tree, so it carries the rewritten
        // servers and added server_name values.
        return PreparedSubscription(root.toString(), nodeServersByTag, unresolvedServers.toList())
    }

    // Synchronized: the threads that look a host up at once each read the entry and then replace it.
    @Synchronized fun storeResult(
        host: String,
        ips: List<String>,
        trust: RouteMode,
        source: DnsProvider?,
        allowDemoteUpgrade: Boolean,
    ) {
        // The rules run in order. A new trust with a smaller ordinal than the cached one is
        // ignored unless demotion is allowed and the addresses changed. At equal trust, an ALI_UDP
        // or ALI_DOH answer does not displace a TENCENT_UDP or TENCENT_DOH entry. At equal trust
        // with equal addresses, only the existing entry is refreshed. Every other case writes a
        // fresh CacheEntry.
        val filtered = filterIpv4(ips)
        if (filtered.isEmpty()) return
        val key = host.lowercase()
        // Proxied answers stay fresh for 24 hours, all others for 1 hour.
        val ttlMs = if (trust == RouteMode.PROXIED) {
            // 86,400,000 ms here, against 3,600,000 ms below.
            24 * 60L * 60 * 1000
        } else {
            60L * 60 * 1000
        }
        val refreshAt = System.currentTimeMillis() + ttlMs
        val existing = resolvedCache[key]
        if (existing != null) {
            val oldSource = existing.source
            val oldTrust = existing.trust
            // This is list equality, so the same addresses in another order count as different.
            val sameIps = filtered == existing.ips
            if (trust.ordinal < oldTrust.ordinal) {
                // A lower trust level only replaces the entry when allowed and the addresses differ.
                if (!allowDemoteUpgrade || sameIps) {
                    if (sameIps) {
                        // Equal addresses still update the entry through CacheEntry.copy with the
                        // new refreshAt; different addresses are discarded.
                        resolvedCache[key] = CacheEntry.copy(existing, refreshAt, null, 8)
                    }
                    return
                }
            } else if (trust == oldTrust) {
                // An Ali answer never replaces a Tencent-sourced entry of the same trust level.
                val aliOrGoogle = source == DnsProvider.ALI_UDP || source == DnsProvider.ALI_DOH
                val cacheTencent = oldSource == DnsProvider.TENCENT_UDP || oldSource == DnsProvider.TENCENT_DOH
                if (aliOrGoogle && cacheTencent) {
                    if (sameIps) {
                        resolvedCache[key] = CacheEntry.copy(existing, refreshAt, null, 8)
                    }
                    return
                }
                if (sameIps) {
                    // The cached source is kept when the new one is null.
                    resolvedCache[key] = CacheEntry.copy(existing, refreshAt, source ?: oldSource, 0)
                    return
                }
            }
        }
        // Reached for a new host, a larger-ordinal trust, an allowed demotion with new addresses,
        // or equal trust with new addresses.
        resolvedCache[key] = CacheEntry(filtered, trust, refreshAt, source)
    }

    /**
     * Finds the server hostname of the proxy outbound tagged [nodeTag] in [rawSubscription].
     * Returns null if the tag is not found, the outbound is not a proxy, or its server
     * is empty or an IP literal.
     */
    fun findServerForNode(nodeTag: String, rawSubscription: String): String? {
        // Only the first outbound whose trimmed tag matches is considered; a later outbound with
        // the same tag is never reached.
        val tag = nodeTag.trim()
        if (tag.isEmpty()) return null
        val root = runCatching { JSONObject(rawSubscription.trim()) }.getOrNull() ?: return null
        val outbounds = root.optJSONArray("outbounds") ?: return null
        for (i in 0 until outbounds.length()) {
            val outbound = outbounds.optJSONObject(i) ?: continue
            if (outbound.optString("tag").trim() != tag) continue
            if (outbound.optString("type").lowercase() !in ProxyProtocols.supportedTypes) return null
            val address = outbound.optString("server").trim()
            // A colon marks an IPv6 literal or a host:port value, which is not returned as a
            // hostname.
            if (address.isEmpty() || address.any { it == ':' }) return null
            return if (address.isIpv4Address()) null else address
        }
        return null
    }
}
