// Stand-in for the rule-set download host that RuleSetRefresher names (github.com/SagerNet/.../raw/rule-set/): a loopback
// HTTP server serving rule-set files by their name (the last segment of the path).
package standin

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Serves [files] (remote name to bytes; geosite-geolocation-!cn.srs keeps its '!'). Point the app at it with
 * `System.setProperty("sollavel.rulesets.base", server.base)`. The file named by [failing] answers 500.
 */
class RuleSetServer(private val files: Map<String, ByteArray>) : AutoCloseable {
    /** Serves the files of [dir]. */
    constructor(dir: File) : this(dir.listFiles().orEmpty().filter(File::isFile).associate { it.name to it.readBytes() })

    @Volatile var failing: String? = null
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val base: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            exchange.use {
                // Only the last path segment picks the file, so any path ending in a served name
                // gets it; the real host resolves the whole path.
                val name = it.requestURI.path.substringAfterLast('/')
                val body = files[name]
                if (name == failing || body == null) {
                    it.sendResponseHeaders(if (name == failing) 500 else 404, -1)
                } else {
                    it.sendResponseHeaders(200, body.size.toLong())
                    it.responseBody.write(body)
                }
            }
        }
        server.start()
    }

    override fun close() = server.stop(0)
}
