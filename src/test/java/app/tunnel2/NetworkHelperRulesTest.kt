/*
 * Tests NetworkHelper's handling of proxy-server names without a real network. The query encoder
 * and answer parser are checked against hand-built packets. resolveHost runs while connected
 * against a local DohServer and a UDP responder on loopback port 53. storeResult's rules decide
 * when a cached entry is replaced. resolvedCache, dohServerOverride and the tunnel phase live
 * outside the test instance, so down clears them after every test.
 */
package app.tunnel2

import app.tunnel2.DnsProvider.ALI_UDP
import app.tunnel2.DnsProvider.GOOGLE
import app.tunnel2.DnsProvider.LOCAL
import app.tunnel2.DnsProvider.TENCENT_UDP
import app.tunnel2.RouteMode.FALLBACK
import app.tunnel2.RouteMode.PROXIED
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.DohServer

/** NetworkHelper's rules for proxy-server names: the DNS wire format, the DoH/UDP race while connected, the cache's precedence. */
@RunWith(RobolectricTestRunner::class)
class NetworkHelperRulesTest {
    @After fun down() {
        TunnelState.markIdle()
        NetworkHelper.dohServerOverride = null
        NetworkHelper.resolvedCache.clear()
    }

    /**
     * Chars become their code and Ints their low byte, so bytes('a', 0xC0) gives 97 and -64.
     */
    private fun bytes(vararg v: Any) = v.map { if (it is Char) it.code.toByte() else (it as Int).toByte() }.toByteArray()

    @Test fun aQueryAsksRecursivelyForTheNamesARecordAndAnAnswerGivesItsARecordsUpToWhereItIsCut() {
        val query = NetworkHelper.encodeDnsName("a.bc.")
        assertArrayEquals(bytes(0x30, 0x39, 1, 0, 0, 1, 0, 0, 0, 0, 0, 0, 1, 'a', 2, 'b', 'c', 0, 0, 1, 0, 1), query)
        // Three answers: an A record named by a pointer, a CNAME (skipped), an A record named in full.
        val answer = query.copyOf().also { it[2] = 0x81.toByte(); it[7] = 3 } +
            bytes(0xC0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 1, 2, 3, 4) +
            bytes(0xC0, 12, 0, 5, 0, 1, 0, 0, 0, 60, 0, 2, 0xC0, 12) +
            bytes(1, 'x', 0, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, 5, 6, 7, 8)
        // The CNAME in the middle is skipped, and both A records come back in order.
        assertEquals(listOf("1.2.3.4", "5.6.7.8"), NetworkHelper.parseDnsAnswers(answer))
        // Cutting two bytes breaks the last record. The parser returns the complete answers before
        // it and does not throw.
        assertEquals(listOf("1.2.3.4"), NetworkHelper.parseDnsAnswers(answer.copyOf(answer.size - 2)))
    }

    /**
     * The UDP resolvers' port 53 on this machine (their addresses are blank): answers the names of [table], each answer
     * after a stray reply to another query (another ID and name) giving [stray].
     */
    private fun udpDns(table: Map<String, String>, stray: String) = DatagramSocket(InetSocketAddress(InetAddress.getLoopbackAddress(), 53)).also { socket ->
        thread(isDaemon = true) {
            // One 512-byte buffer is reused, and each query is copied out at the received length.
            val packet = DatagramPacket(ByteArray(512), 512)
            fun reply(query: ByteArray, ip: String) {
                // reply writes into query itself before appending one A record, so ip must be
                // dotted IPv4. It sends to the sender of the last received packet.
                val answer = query.also { it[2] = 0x81.toByte(); it[7] = 1 } + bytes(0xC0, 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4, *ip.split('.').map { it.toInt() }.toTypedArray())
                socket.send(DatagramPacket(answer, answer.size, packet.socketAddress))
            }
            // The loop ends when receive throws, as it does once the use block closes the socket.
            while (runCatching { socket.receive(packet) }.isSuccess) {
                val query = packet.data.copyOf(packet.length)
                // The first two bytes, the query ID, are left out of the match, so any ID finds
                // its name. A name missing from table throws and ends the thread.
                val ip = table.entries.first { NetworkHelper.encodeDnsName(it.key).drop(2) == query.drop(2) }.value
                // A reply for another name goes out first, so the resolver must ignore replies
                // that do not match its query.
                reply(NetworkHelper.encodeDnsName("stray.test"), stray)
                reply(query, ip)
            }
        }
    }

    @Test fun whileConnectedADohAnswerIsProxiedTencentsWhenUdpAgreesGooglesOtherwiseAndAUdpOnlyAnswerIsAnHourLongFallbackNotAStrayReply() {
        TunnelState.markConnected()
        DohServer(mapOf("same.test" to listOf("127.0.0.5"), "split.test" to listOf("127.0.0.6"))).use { doh ->
            doh.trustAsDefault()
            NetworkHelper.dohServerOverride = doh.address
            udpDns(mapOf("same.test" to "127.0.0.5", "split.test" to "127.0.0.7", "udp.test" to "127.0.0.8"), stray = "127.0.0.9").use {
                // The names are resolved one at a time while the responder and the DoH server are
                // both up.
                for (host in listOf("same.test", "split.test", "udp.test")) NetworkHelper.resolveHost(host, null, false, true)
            }
        }
        val now = System.currentTimeMillis()
        // Adding 60 s before dividing by an hour absorbs the time since storing, so an entry due
        // in 24 h minus a few ms gives 24.
        fun cached(host: String) = NetworkHelper.resolvedCache[host]!!.run { listOf(ips, trust, source, (refreshAtMs - now + 60_000) / 3_600_000) }
        // DoH and UDP agree on .5: proxied, credited to TENCENT_UDP, refreshed in 24 h.
        assertEquals(listOf(listOf("127.0.0.5"), PROXIED, TENCENT_UDP, 24L), cached("same.test"))
        // UDP says .7 but DoH says .6: the DoH answer wins, credited to GOOGLE.
        assertEquals(listOf(listOf("127.0.0.6"), PROXIED, GOOGLE, 24L), cached("split.test"))
        // Only UDP knows udp.test: a fallback for 1 h from ALI_UDP, with .8 and not the stray .9.
        assertEquals(listOf(listOf("127.0.0.8"), FALLBACK, ALI_UDP, 1L), cached("udp.test"))
    }

    @Test fun aCachedAnswerGivesWayToAHigherTrustOrAnAllowedDemotionAndToAnySourceButAliOverTencent() {
        fun store(ip: String, trust: RouteMode, source: DnsProvider, demote: Boolean = false) =
            NetworkHelper.storeResult("Cache.test", listOf(ip), trust, source, demote)
        // Stored as Cache.test but read as cache.test, so names are lower-cased on store.
        fun cached() = NetworkHelper.resolvedCache["cache.test"]!!.run { listOf(ips.single(), trust, source) }
        store("127.0.0.1", FALLBACK, TENCENT_UDP)
        store("127.0.0.2", FALLBACK, ALI_UDP)
        // At equal trust, Ali does not replace Tencent.
        assertEquals(listOf("127.0.0.1", FALLBACK, TENCENT_UDP), cached())
        store("127.0.0.1", FALLBACK, LOCAL)
        // LOCAL does replace Tencent at equal trust.
        assertEquals(listOf("127.0.0.1", FALLBACK, LOCAL), cached())
        store("127.0.0.3", PROXIED, GOOGLE)
        store("127.0.0.4", FALLBACK, TENCENT_UDP)
        // Higher trust replaces lower trust, but a later FALLBACK does not replace PROXIED.
        assertEquals(listOf("127.0.0.3", PROXIED, GOOGLE), cached())
        store("127.0.0.4", FALLBACK, TENCENT_UDP, demote = true)
        // With demote set, the lower-trust answer does replace PROXIED.
        assertEquals(listOf("127.0.0.4", FALLBACK, TENCENT_UDP), cached())
    }
}
