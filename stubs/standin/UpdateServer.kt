// Stand-in for the update host that UpdateManager names (updates.example/apps/): a loopback HTTP server serving
// latest.json, computed from the version and package it is given, and the package file itself.
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.json.JSONObject

/**
 * Offers version [versionCode] ([versionName]) with the package bytes [apk] under [fileName] for every ABI.
 * Point the app at it with `System.setProperty("sollavel.update.url", server.latestUrl)`. While [failing]
 * is set every request answers 500.
 */
class UpdateServer(
    private val versionCode: Int,
    private val versionName: String,
    private val apk: ByteArray,
    private val fileName: String = "sollavel-android-latest.apk",
) : AutoCloseable {
    @Volatile var failing = false
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val latestUrl: String get() = "http://127.0.0.1:${server.address.port}/apps/latest.json"

    init {
        server.createContext("/apps/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val name = exchange.requestURI.path.substringAfterLast('/')
        val (type, body) = when {
            failing -> null
            name == "latest.json" -> "application/json" to JSONObject()
                .put("versionCode", versionCode).put("versionName", versionName)
                .put("apkLatest", fileName).put("apkUniversalLatest", fileName)
                .toString().toByteArray()
            name == fileName -> "application/vnd.android.package-archive" to apk
            else -> null
        } ?: (null to null)
        if (body == null) {
            exchange.sendResponseHeaders(if (failing) 500 else 404, -1)
            return
        }
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, if (exchange.requestMethod == "HEAD") -1 else body.size.toLong())
        if (exchange.requestMethod != "HEAD") exchange.responseBody.write(body)
    }
}
