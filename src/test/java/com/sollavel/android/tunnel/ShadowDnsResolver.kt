/*
 * Shadows DnsResolver so that typed and raw queries are answered from the host JVM's own
 * InetAddress lookup, always with rcode 0. Each answer is posted to the caller's executor. Every
 * network a query names is appended to the shared companion list networks, and nothing here clears
 * that list.
 */
package com.sollavel.android.tunnel

import android.net.DnsResolver
import android.net.Network
import android.os.CancellationSignal
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * DnsResolver under Robolectric: its native query gives no descriptor, so nothing answers. This one answers from the
 * host's resolver, on the caller's executor as the platform does, and keeps the networks it was asked on.
 */
@Implements(DnsResolver::class)
class ShadowDnsResolver {
    @Implementation
    fun query(network: Network, domain: String, nsType: Int, flags: Int, executor: Executor, signal: CancellationSignal?, callback: DnsResolver.Callback<in List<InetAddress>>) {
        networks += network
        executor.execute { callback.onAnswer(addresses(domain, nsType), 0) }
    }

    /** The answer is the query made a response, with the A records of its name (named by a pointer to the question). */
    @Implementation
    fun rawQuery(network: Network, query: ByteArray, flags: Int, executor: Executor, signal: CancellationSignal?, callback: DnsResolver.Callback<in ByteArray>) {
        networks += network
        // Walks the question name from offset 12, the end of the header: each length byte is
        // followed by that many label bytes, and the next length byte is at it + 1 + length. For
        // localhost, byte 12 is 9, the label spans 13..21, and the 0 at byte 22 stops the walk.
        val labels = generateSequence(12) { it + 1 + query[it] }.takeWhile { query[it] > 0 }.map { String(query, it + 1, query[it].toInt()) }
        val ips = addresses(labels.joinToString("."), 1)
        // 0x81 in byte 2 sets the response bit and keeps recursion desired. Byte 7 is the low byte
        // of the answer count. Each record points at offset 12 (0xC0 0x0C) and carries type A,
        // class IN, TTL 60 and length 4, then the address.
        val answer = query.copyOf().also { it[2] = 0x81.toByte(); it[7] = ips.size.toByte() } +
            ips.flatMap { byteArrayOf(0xC0.toByte(), 12, 0, 1, 0, 1, 0, 0, 0, 60, 0, 4).asList() + it.address.asList() }
        executor.execute { callback.onAnswer(answer, 0) }
    }

    companion object {
        val networks = mutableListOf<Network>()
        /**
         * nsType 1 keeps only IPv4 addresses, and any other type keeps the rest. An unknown name
         * throws from getAllByName: inside the executor task for query, but directly out of
         * rawQuery.
         */
        private fun addresses(name: String, nsType: Int) = InetAddress.getAllByName(name).filter { (it is Inet4Address) == (nsType == 1) }
    }
}
