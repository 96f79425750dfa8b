// Stand-in for the subscription provider's server (not reachable here): a loopback HTTP server that serves
// each account's nodes for its token, bound to the first device that fetches it, as the loader expects.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.Base64
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves `/sub/<token>`. Each answer carries `X-Subscription-Verify: [verifyToken]` and, when the account
 * has one, `X-Account-Expire`. An unknown token answers 401, an expired account or another device 403
 * (with the words the loader looks for), more than [requestsPerMinute] fetches of one token 429.
 */
class SubscriptionServer(private val verifyToken: String, private val requestsPerMinute: Int = 30) : AutoCloseable {
    class Account(val outbounds: JSONArray, val expire: LocalDate? = null, val base64: Boolean = false) {
        @Volatile var boundDevice: String? = null
        val fetches = ArrayDeque<Long>()
    }

    val accounts = java.util.concurrent.ConcurrentHashMap<String, Account>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    fun url(token: String) = "http://127.0.0.1:${server.address.port}/sub/$token"

    init {
        server.createContext("/sub/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val account = accounts[exchange.requestURI.path.substringAfterLast('/')]
            ?: return answer(exchange, 401, "invalid token")
        val device = exchange.requestHeaders.getFirst("X-Device-Id").orEmpty()
        val now = System.currentTimeMillis()
        synchronized(account) {
            while (account.fetches.isNotEmpty() && account.fetches.first() < now - 60_000) account.fetches.removeFirst()
            if (account.fetches.size >= requestsPerMinute) return answer(exchange, 429, "too many requests")
            account.fetches.addLast(now)
            if (account.expire != null && account.expire.isBefore(LocalDate.now())) return answer(exchange, 403, "account expired")
            if (account.boundDevice == null) account.boundDevice = device
            if (account.boundDevice != device) return answer(exchange, 403, "device mismatch")
        }
        val json = JSONObject().put("outbounds", account.outbounds).toString()
        exchange.responseHeaders.add("X-Subscription-Verify", verifyToken)
        account.expire?.let { exchange.responseHeaders.add("X-Account-Expire", it.toString()) }
        answer(exchange, 200, if (account.base64) Base64.getEncoder().encodeToString(json.toByteArray()) else json)
    }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}
