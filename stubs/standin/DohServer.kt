// Stand-in for the public DNS-over-HTTPS resolvers that NetworkHelper names (dns.google, cloudflare-dns.com): a loopback
// HTTPS server answering RFC 8484 GET /dns-query?dns=<base64url wire query> with A records from its own table.
package standin

import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.TrustManagerFactory

/** Answers names in [table] (lower-case name -> IPv4 addresses); other names get NXDOMAIN. */
class DohServer(private val table: Map<String, List<String>>) : AutoCloseable {
    private val password = "standin".toCharArray()
    private val keyStore: KeyStore = selfSignedKeyStore()
    private val server: SSLServerSocket
    val address: InetSocketAddress

    init {
        val context = SSLContext.getInstance("TLS")
        context.init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password) }.keyManagers, null, null)
        server = context.serverSocketFactory.createServerSocket(0, 50, InetAddress.getLoopbackAddress()) as SSLServerSocket
        address = InetSocketAddress(InetAddress.getLoopbackAddress(), server.localPort)
        Thread({
            while (!server.isClosed) {
                val client = runCatching { server.accept() }.getOrNull() ?: break
                Thread({ client.use { serve(it) } }, "doh-standin-client").apply { isDaemon = true }.start()
            }
        }, "doh-standin").apply { isDaemon = true }.start()
    }

    /** Makes this JVM's default TLS trust this server's certificate and check host names against its SANs. */
    fun trustAsDefault() {
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        SSLContext.setDefault(SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) })
        HttpsURLConnection.setDefaultHostnameVerifier { host, session ->
            val cert = session.peerCertificates.firstOrNull() as? X509Certificate
            cert?.subjectAlternativeNames.orEmpty().any { it[0] == 2 && (it[1] as String).equals(host, ignoreCase = true) }
        }
    }

    override fun close() = server.close()

    private fun serve(client: Socket) {
        client.soTimeout = 5000
        val input = client.getInputStream()
        val head = ByteArrayOutputStream()
        while (!head.toString(Charsets.US_ASCII).endsWith("\r\n\r\n")) {
            val b = input.read()
            if (b < 0) return
            head.write(b)
        }
        val target = head.toString(Charsets.US_ASCII).substringBefore("\r\n").split(' ').getOrNull(1).orEmpty()
        // Only a dns= parameter in the request target is read, whatever the method, so an RFC 8484
        // POST gets 400 here, though the public resolvers accept it.
        val query = target.takeIf { it.startsWith("/dns-query?") }?.substringAfter('?')?.split('&')
            ?.firstOrNull { it.startsWith("dns=") }?.let { runCatching { Base64.getUrlDecoder().decode(it.substring(4)) }.getOrNull() }
        val body = query?.let { answer(it) }
        val out = client.getOutputStream()
        val status = if (body != null) "200 OK" else "400 Bad Request"
        out.write("HTTP/1.1 $status\r\nContent-Type: application/dns-message\r\nContent-Length: ${body?.size ?: 0}\r\nConnection: close\r\n\r\n".toByteArray(Charsets.US_ASCII))
        body?.let { out.write(it) }
        out.flush()
    }

    /** The wire answer to one wire query, or null when it cannot be read. */
    private fun answer(query: ByteArray): ByteArray? {
        if (query.size < 12) return null
        var offset = 12
        val labels = mutableListOf<String>()
        while (true) {
            val length = query.getOrNull(offset)?.toInt()?.and(0xFF) ?: return null
            offset++
            if (length == 0) break
            if (offset + length > query.size) return null
            labels += String(query, offset, length, Charsets.US_ASCII)
            offset += length
        }
        if (offset + 4 > query.size) return null
        val type = ((query[offset].toInt() and 0xFF) shl 8) or (query[offset + 1].toInt() and 0xFF)
        val questionEnd = offset + 4
        val ips = table[labels.joinToString(".").lowercase()]
        // Records are given only for A questions about listed names; the public resolvers look up
        // any name and type.
        val answers = if (ips != null && type == 1) ips.map { ip -> ip.split('.').map { it.toInt().toByte() } } else emptyList()
        val out = ByteArrayOutputStream()
        out.write(query, 0, 2)
        out.write(0x81)
        out.write(if (ips == null) 0x83 else 0x80)
        out.write(byteArrayOf(0, 1, 0, answers.size.toByte(), 0, 0, 0, 0))
        out.write(query, 12, questionEnd - 12)
        for (ip in answers) {
            out.write(byteArrayOf(0xC0.toByte(), 12, 0, 1, 0, 1, 0, 0, 1, 0x2C, 0, 4))
            out.write(ip.toByteArray())
        }
        return out.toByteArray()
    }

    /** A key store with one self-signed certificate for the resolvers' host names, made by the JDK's keytool. */
    private fun selfSignedKeyStore(): KeyStore {
        val dir = File(System.getProperty("java.io.tmpdir"), "doh-standin-${System.nanoTime()}").apply { mkdirs() }
        val file = File(dir, "doh.p12")
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "doh", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=dns.google",
            "-ext", "SAN=dns:dns.google,dns:cloudflare-dns.com,ip:127.0.0.1", "-validity", "2",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", String(password), "-keypass", String(password),
        ).redirectErrorStream(true).start()
        process.inputStream.readBytes()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { "keytool failed" }
        return KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }.also { dir.deleteRecursively() }
    }
}
