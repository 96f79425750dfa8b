/*
 * A parsed status, body and header map.
 */
package app.http

/** An HTTP/1.1 response read off the socket by AppUtils.parseHttpResponse; header names are kept in lower case. */
class RawResponse(val code: Int, val body: ByteArray, val headers: Map<String, String>) {
    /**
     * The name is lower-cased, so a lookup for Content-Length finds content-length.
     */
    fun header(name: String): String? = headers[name.lowercase()]
}
