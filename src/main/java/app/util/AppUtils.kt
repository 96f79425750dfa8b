/*
 * Collects static helpers used across the app: hex and little-endian byte conversions, a Poly1305
 * tag, JSON patching of a config's "outbounds" array, an HTTP GET client with two transports,
 * Compose screens for an about sheet, and assorted text, input, network and file utilities. The
 * fetch path starts at fetchUrl, which picks fetchDirect (HttpURLConnection with address checks
 * through checkUrlAllowed) or fetchViaSocket (hand-built HTTP/1.1 over a plain or TLS socket,
 * framed by readHttpBody and parseHttpHeaders and decoded by parseHttpResponse). Both transports
 * follow up to five redirects and cap the body size. The companion holds no mutable state, and the
 * abstract instance methods leave byte comparison, intent building and result parsing to
 * subclasses.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Paint
import android.hardware.camera2.CameraCharacteristics
import android.icu.text.DecimalFormatSymbols
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextGranularity
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import textcompat.PrecomputedTextCompat

import app.tunnel2.CoreInfo
import app.settings.ui.MultiActionRunnable
import app.valbedor.LegalLinksContent
import app.valbedor.SettingsComposables
import app.tunnel2.NetworkHelper
import androidx.activity.ComponentActivity
import com.sollavel.android.R
import app.http.FetchResponse
import app.http.HttpResponse
import app.http.HeaderInfo
import app.http.HttpException
import app.http.RawResponse
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

abstract class AppUtils {
    companion object {
        const val VERSION_CODE: Int = 66305

        /**
         * Emits two lower-case digits per byte, high nibble first. Masking with 0xFF turns the
         * signed byte into 0..255, so byte -1 gives value 255 and the text "ff".
         */
        @JvmStatic
        fun toHex(bs: ByteArray): String {
            val sb = StringBuilder(bs.size * 2)
            for (b in bs) {
                val value = b.toInt() and 0xFF
                sb.append("0123456789abcdef"[value / 16])
                sb.append("0123456789abcdef"[value % 16])
            }
            return sb.toString()
        }

        /**
         * Inverse of toHex that also accepts upper-case digits, since Character.digit reads both
         * cases: "0aFF" gives bytes 0x0a and 0xff. Odd length or any non-hex character throws
         * IllegalArgumentException, and an empty string gives an empty array.
         */
        @JvmStatic
        fun hexToBytes(s: String): ByteArray {
            require(s.length % 2 == 0) { "Expected a string of even length" }
            val out = ByteArray(s.length / 2)
            for (i in out.indices) {
                val high = Character.digit(s[i * 2], 16)
                val low = Character.digit(s[i * 2 + 1], 16)
                require(high != -1 && low != -1) { "input is not hexadecimal" }
                out[i] = (high * 16 + low).toByte()
            }
            return out
        }

        /**
         * Null, empty and all-whitespace input all map to null; anything else comes back trimmed,
         * so "  a " gives "a".
         */
        @JvmStatic
        fun trimToNull(value: String?): String? = value?.trim().orEmpty().ifEmpty { null }

        /**
         * Computes the 16-byte Poly1305 tag of data under a 32-byte one-time key. Key bytes 0..15
         * become the clamped multiplier r, and bytes 16..31 become the final addend s. The
         * accumulator lives in five 26-bit limbs held in Longs, so limb products and their sums
         * stay below 2^63. Empty data skips the loop and leaves h at zero, so the tag is just key
         * bytes 16..31.
         */
        @JvmStatic
        fun poly1305Authenticate(key: ByteArray, data: ByteArray): ByteArray {
            require(key.size == 32) { "The key length in bytes must be 32." }
            // Mask for one 26-bit limb, 2^26 - 1.
            val mask = 0x3ffffffL
            // r is read as five 26-bit limbs from overlapping 32-bit reads at byte offsets 0, 3,
            // 6, 9 and 12, shifted right by 0, 2, 4, 6 and 8 bits. This lands on bit positions 0,
            // 26, 52, 78 and 104. The constants both cut each limb to 26 bits and clear the bits
            // that Poly1305 requires cleared in r.
            val r0 = readUInt32Le(0, key) and 0x3ffffffL
            val r1 = (readUInt32Le(3, key) shr 2) and 0x3ffff03L
            val r2 = (readUInt32Le(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readUInt32Le(9, key) shr 6) and 0x3f03fffL
            val r4 = (readUInt32Le(12, key) shr 8) and 0xfffffL
            // Reduction uses 2^130 ≡ 5 mod 2^130 - 5, so a product spilling past limb 4 wraps back
            // into the lower limbs multiplied by 5. Precomputing s1..s4 as 5·r1..5·r4 folds that
            // wrap into the multiply.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // The seventeenth byte holds the padding 1 for a full 16-byte block, where it sits at
            // bit 128.
            val block = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var offset = 0
            while (offset < data.size) {
                // Each pass consumes up to 16 bytes; the last block may be shorter.
                var blockSize = minOf(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, blockSize)
                // The 1 written after the message bytes is Poly1305's block padding. For a short
                // block, such as a 5-byte tail, it lands at block[5], blockSize becomes 6, and
                // bytes 6..16 are zeroed so leftover bytes from the previous block do not leak in.
                // A full block instead keeps its 1 in block[16].
                block[blockSize] = 1
                if (blockSize != 16) {
                    blockSize++
                    Arrays.fill(block, blockSize, 17, 0.toByte())
                }
                // Adds the block into h as five 26-bit limbs. Limb 4 takes bits 104..127 from the
                // reads, plus block[16] shifted to bit 24 of that limb, which is bit 128 overall.
                val t0 = h0 + (readUInt32Le(0, block) and mask)
                val t1 = h1 + ((readUInt32Le(3, block) shr 2) and mask)
                val t2 = h2 + ((readUInt32Le(6, block) shr 4) and mask)
                val t3 = h3 + ((readUInt32Le(9, block) shr 6) and mask)
                val t4 = h4 + (((readUInt32Le(12, block) shr 8) and mask) or (block[16].toInt() shl 24).toLong())
                // Schoolbook multiply of h by r mod 2^130 - 5. Each d is one output limb, and
                // terms that would land at limb 5 or above use the 5-scaled s values. Each limb's
                // carry above 26 bits is passed into the next limb.
                val d0 = t4 * s1 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)))
                val d1 = t4 * s2 + (t3 * s3 + (t2 * s4 + (t1 * r0 + t0 * r1))) + (d0 shr 26)
                val d2 = t4 * s3 + (t3 * s4 + (t2 * r0 + (t1 * r1 + t0 * r2))) + (d1 shr 26)
                val d3 = t4 * s4 + (t3 * r0 + (t2 * r1 + (t1 * r2 + t0 * r3))) + (d2 shr 26)
                val d4 = t4 * r0 + (t3 * r1 + (t2 * r2 + (t1 * r3 + t0 * r4))) + (d3 shr 26)
                h4 = d4 and mask
                // The carry out of limb 4 stands for multiples of 2^130, so it re-enters at limb 0
                // times 5. h1 then absorbs limb 0's overflow, which leaves h only partly reduced
                // between blocks.
                val carry = (d4 shr 26) * 5L + (d0 and mask)
                offset += 16
                h2 = d2 and mask
                h3 = d3 and mask
                h0 = carry and mask
                h1 = (d1 and mask) + (carry shr 26)
            }
            // Fully carry the accumulator, then compute h + 5 - 2^130 and pick one without branching
            val carry2 = h2 + (h1 shr 26)
            val g2 = carry2 and mask
            val carry3 = h3 + (carry2 shr 26)
            val g3 = carry3 and mask
            val carry4 = h4 + (carry3 shr 26)
            val g4 = carry4 and mask
            val carry0 = (carry4 shr 26) * 5L + h0
            val g0 = carry0 and mask
            val g1 = (h1 and mask) + (carry0 shr 26)
            val m0 = g0 + 5L
            val m1 = g1 + (m0 shr 26)
            val m2 = g2 + (m1 shr 26)
            val m3 = g3 + (m2 shr 26)
            // 67108864 is 2^26, and taking it from limb 4, which starts at bit 104, subtracts
            // 2^130 in total.
            val m4 = g4 + (m3 shr 26) - 67108864L
            // The arithmetic shift by 63 spreads the sign bit. keepMask is all ones when m4 is
            // negative, meaning h < 2^130 - 5 and g is already reduced; it is all zeros otherwise,
            // so m is chosen.
            val keepMask = m4 shr 63
            val useMask = keepMask.inv()
            val f1 = (g1 and keepMask) or (m1 and mask and useMask)
            val f2 = (g2 and keepMask) or (m2 and mask and useMask)
            val f3 = (g3 and keepMask) or (m3 and mask and useMask)
            // Repacks the chosen 26-bit limbs into four 32-bit words and adds s from key bytes
            // 16..31, carrying each word's bits above 32 into the next word. w3 is masked so the
            // final carry is dropped, which gives the sum mod 2^128.
            val w0 = readUInt32Le(16, key) + (((g0 and keepMask) or (m0 and mask and useMask) or (f1 shl 26)) and 0xffffffffL)
            val w1 = readUInt32Le(20, key) + (((f1 shr 6) or (f2 shl 20)) and 0xffffffffL) + (w0 shr 32)
            val w2 = readUInt32Le(24, key) + (((f2 shr 12) or (f3 shl 14)) and 0xffffffffL) + (w1 shr 32)
            val w3 = (readUInt32Le(28, key) +
                (((f3 shr 18) or (((g4 and keepMask) or (m4 and useMask)) shl 8)) and 0xffffffffL) +
                (w2 shr 32)) and 0xffffffffL
            // Serializes the four words little-endian into the 16-byte tag.
            val out = ByteArray(16)
            writeUInt32Le(out, w0 and 0xffffffffL, 0)
            writeUInt32Le(out, w1 and 0xffffffffL, 4)
            writeUInt32Le(out, w2 and 0xffffffffL, 8)
            writeUInt32Le(out, w3, 12)
            return out
        }

        /**
         * Reads four bytes little-endian starting at offset and returns them as an unsigned value
         * in 0..2^32-1. The final mask stops a set top bit from sign-extending into a negative
         * Long, so bytes 01 00 00 80 give 0x80000001. Offset+3 must lie inside the array.
         */
        @JvmStatic
        fun readUInt32Le(offset: Int, value: ByteArray): Long =
            ((value[offset].toInt() and 0xFF) or
                ((value[offset + 1].toInt() and 0xFF) shl 8) or
                ((value[offset + 2].toInt() and 0xFF) shl 16) or
                ((value[offset + 3].toInt() and 0xFF) shl 24)).toLong() and 0xffffffffL

        /**
         * Writes the low 32 bits of value little-endian at offset, lowest byte first. Any higher
         * bits are dropped, so 0x1_0000_0002 writes 02 00 00 00.
         */
        @JvmStatic
        fun writeUInt32Le(buffer: ByteArray, value: Long, offset: Int) {
            var output = value
            for (i in 0 until 4) {
                buffer[offset + i] = (output and 0xffL).toByte()
                output = output shr 8
            }
        }

        /**
         * Returns a copy of the JSON text in which each outbound tagged "sollavel-active" with
         * type "selector" has its "default" set to "__sollavel_default__"; other outbounds are
         * copied unchanged. Unparseable input or a missing "outbounds" array gives null rather
         * than an exception. getActiveSelectorDefault reads the same field back.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun rewriteSelectorDefaults(raw: String): String? {
            val json = runCatching { JSONObject(raw) }.getOrNull() ?: return null
            val outbounds = json.optJSONArray("outbounds") ?: return null
            // Makes a deep copy by re-parsing the serialized text, so the parsed input object is
            // left untouched while the copy is patched.
            val patched = JSONObject(json.toString())
            // Each outbound is likewise copied through its string form before any change, and the
            // rebuilt list then replaces the whole array in the copy.
            val items = buildList {
                for (index in 0 until outbounds.length()) {
                    val patchedOutbound = JSONObject(outbounds.optJSONObject(index)?.toString() ?: "")
                    if (patchedOutbound.optString("tag") == "sollavel-active" && patchedOutbound.optString("type") == "selector") {
                        patchedOutbound.put("default", "__sollavel_default__")
                    }
                    add(patchedOutbound)
                }
            }
            patched.put("outbounds", JSONArray(items))
            return patched.toString()
        }

        /**
         * Scans outbounds for the first object tagged "sollavel-active" with type "selector" and
         * returns its "default". A missing or empty default, a missing array, bad JSON or no match
         * all give null, and entries that are not objects are skipped.
         */
        @JvmStatic
        fun getActiveSelectorDefault(raw: String): String? {
            val json = runCatching { JSONObject(raw) }.getOrNull() ?: return null
            val outbounds = json.optJSONArray("outbounds") ?: return null
            for (index in 0 until outbounds.length()) {
                val outbound = outbounds.optJSONObject(index) ?: continue
                if (outbound.optString("tag") == "sollavel-active" && outbound.optString("type") == "selector") {
                    return outbound.optString("default").takeIf { it.isNotEmpty() }
                }
            }
            return null
        }

        /**
         * Fetches through fetchUrl with an 8 MiB (8·1024·1024 bytes) body cap and decodes the body
         * as UTF-8, keeping the response header info alongside it.
         */
        @JvmStatic
        fun fetchText(urlText: String, headers: Map<String, String>, useVpn: Boolean): HttpResponse {
            val response = fetchUrl(urlText, 8 * 1024 * 1024, headers, useVpn)
            return HttpResponse(String(response.body, Charsets.UTF_8), response.info)
        }

        /**
         * Validates the URL, then makes up to two attempts through the chosen transport: useVpn
         * selects fetchViaSocket, and otherwise fetchDirect is used. An IOException is retried
         * once, except when its message contains "blocked" from the address checks, since a second
         * try would be refused the same way. HttpException is rethrown with no retry, and a
         * malformed URL throws before the loop, so it is never retried.
         */
        @JvmStatic
        fun fetchUrl(urlText: String, maxBytes: Int, headers: Map<String, String>, useVpn: Boolean): FetchResponse {
            require(maxBytes > 0) { "maxBytes must be positive" }
            // Surrounding whitespace is trimmed before parsing. Only http and https pass; anything
            // else throws IllegalArgumentException.
            val current = URL(urlText.trim())
            when (current.protocol.lowercase()) {
                "http", "https" -> Unit
                else -> throw IllegalArgumentException("unsupported scheme")
            }
            // The direct path checks the destination up front, before any connection. The socket
            // path does its own checks on each hop inside fetchViaSocket.
            if (!useVpn) {
                checkUrlAllowed(current, "fetch")
            }
            var lastFailure: IOException? = null
            var attempt = 0
            while (attempt < 2) {
                try {
                    return if (useVpn) {
                        fetchViaSocket(current, maxBytes, headers)
                    } else {
                        fetchDirect(current, maxBytes, headers)
                    }
                } catch (failure: HttpException) {
                    throw failure
                } catch (failure: IOException) {
                    lastFailure = failure
                    if (failure.message?.contains("blocked") == true) {
                        throw failure
                    }
                    // attempt goes from 0 to 1 on the first failure, which loops again; the second
                    // failure brings it to 2 and is thrown.
                    if (++attempt >= 2) {
                        throw failure
                    }
                }
            }
            throw lastFailure ?: IOException("fetch failed")
        }

        /**
         * Throws an IOException whose message starts with the action name and contains "blocked",
         * unless three conditions hold: the URL is http or https, the host is not blank, and every
         * address the host resolves to is public per isPrivateAddress. One private address among
         * many is enough to refuse. Resolution errors of any kind are also reported as blocked.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun checkUrlAllowed(url: URL, action: String) {
            val scheme = url.protocol.lowercase()
            if (scheme != "http" && scheme != "https") {
                throw IOException("$action blocked: unsupported scheme")
            }
            val host = url.host?.trim() ?: ""
            if (host.isEmpty()) {
                throw IOException("$action blocked: empty host")
            }
            val addresses = try {
                InetAddress.getAllByName(host)
            } catch (e: Exception) {
                throw IOException("$action blocked: unresolvable host", e)
            }
            // An empty address list is refused as well.
            if (addresses.isNotEmpty() && addresses.none { isPrivateAddress(it) }) {
                return
            }
            throw IOException("$action blocked: private or loopback address")
        }

        /**
         * Classifies an address as non-public in stages. InetAddress's own flags come first:
         * wildcard, loopback, link-local, site-local and multicast. Then come range checks for
         * IPv4, for the IPv6 unique-local block fc00::/7, and for IPv4 addresses embedded in IPv6.
         */
        @JvmStatic
        fun isPrivateAddress(address: InetAddress): Boolean {
            // Setting: -Dsollavel.allowLoopback=true lets the loopback stand-in servers through (default: refused)
            if (address.isLoopbackAddress && java.lang.Boolean.getBoolean("sollavel.allowLoopback")) return false
            if (address.isAnyLocalAddress || address.isLoopbackAddress || address.isLinkLocalAddress ||
                address.isSiteLocalAddress || address.isMulticastAddress
            ) {
                return true
            }
            if (address is Inet4Address) {
                return isPrivateIpv4(address.address)
            }
            if (address is Inet6Address) {
                val bytes = address.address
                // Masking the first byte with 0xfe matches both fc and fd, the fc00::/7
                // unique-local block.
                if (bytes.isEmpty() || (bytes[0].toInt() and 0xfe) == 0xfc) {
                    return true
                }
                // The test below compares signed bytes, so 0xff appears as -1. The last four bytes
                // then go through isPrivateIpv4.
                val mapped = address.address
                // IPv4-mapped form ::ffff:a.b.c.d
                if (mapped.size == 16 && (0 until 10).all { mapped[it].toInt() == 0 } &&
                    mapped[10].toInt() == -1 && mapped[11].toInt() == -1
                ) {
                    return isPrivateIpv4(address.address.copyOfRange(12, 16))
                }
                // The ::a.b.c.d compatible form is also judged by its trailing IPv4 bytes. Any
                // other IPv6 address that got past the checks above counts as public.
                if (!address.isIPv4CompatibleAddress) {
                    return false
                }
                return isPrivateIpv4(address.address.copyOfRange(12, 16))
            }
            return false
        }

        @JvmStatic
        fun isPrivateIpv4(bytes: ByteArray) =
            bytes.size < 4 || run {
                val first = bytes[bytes.size - 4].toInt() and 0xff
                val second = bytes[bytes.size - 3].toInt() and 0xff
                first == 0 || first == 10 || first == 100 && second in 64..127 || first == 127 ||
                    first == 169 && second == 254 || first == 172 && second in 16..31 || first == 192 && second == 168
            }

        /**
         * Performs a GET with HttpURLConnection, following redirects by hand so each hop can be
         * checked again. Up to five redirects are followed, because redirects++ < 5 passes for
         * counts 0..4. A sixth 3xx, or a 3xx with no Location, throws "redirect failed". The
         * finally block disconnects each hop, including hops left through continue.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun fetchDirect(url: URL, maxBytes: Int, headers: Map<String, String>): FetchResponse {
            var current = url
            var redirects = 0
            while (true) {
                // A new connection is opened for every hop, each with a 15 s connect timeout and a
                // 20 s read timeout.
                val connection = (current.openConnection() as HttpURLConnection).apply {
                    connectTimeout = 15_000
                    readTimeout = 20_000
                    requestMethod = "GET"
                    // Automatic following is off so the loop sees each 3xx and can check the new
                    // target before connecting to it.
                    instanceFollowRedirects = false
                    useCaches = false
                    setRequestProperty("User-Agent", "sollavel/4.5")
                    // Identity encoding keeps the body as sent, so the byte cap applies to the
                    // bytes that are stored.
                    setRequestProperty("Accept-Encoding", "identity")
                    setRequestProperty("Connection", "close")
                    // Caller headers are set last, so one with the same name as a default above
                    // replaces it.
                    headers.forEach { (key, value) -> setRequestProperty(key, value) }
                }
                try {
                    connection.connect()
                    // The current URL's host is checked again once the connection is open; a
                    // blocked IOException from this check propagates out of the loop.
                    checkUrlAllowed(current, "fetch")
                    val code = connection.responseCode
                    if (code in 300..399) {
                        val location = connection.getHeaderField("Location")?.trim() ?: ""
                        if (location.isNotEmpty() && redirects++ < 5) {
                            current = URL(current, location)
                            checkUrlAllowed(current, "redirect")
                            continue
                        }
                        throw IOException("redirect failed")
                    }
                    if (code !in 200..299) {
                        // The error body is read through a 4096-byte cap. A longer body, or any
                        // read failure, leaves it empty and still reports the status code.
                        val errorBody = runCatching {
                            String((connection.errorStream ?: connection.inputStream).readAllBytes(4096), Charsets.UTF_8)
                        }.getOrDefault("")
                        throw HttpException(code, errorBody)
                    }
                    // contentLengthLong is -1 when the header is missing, which passes this check;
                    // readAllBytes still enforces the cap while reading.
                    if (connection.contentLengthLong > maxBytes) {
                        throw IOException("response too large")
                    }
                    // The null key that holds the status line is dropped. Each name maps to the
                    // last value returned by getHeaderField, and keys keep the server's casing.
                    val responseHeaders = connection.headerFields.keys.filterNotNull()
                        .associateWith { key -> connection.getHeaderField(key) }
                    // The body is read through the maxBytes cap. The Content-Length check above
                    // only rejects early when the server announces the size.
                    val body = connection.inputStream.readAllBytes(maxBytes)
                    return FetchResponse(body, { name: String -> responseHeaders[name] })
                } finally {
                    connection.disconnect()
                }
            }
        }

        /**
         * Sends a GET as raw HTTP/1.1 over a plain or TLS socket to an address chosen here, so the
         * connection goes to the exact IP that was checked. Each pass of the loop is one hop: it
         * re-validates the scheme, host and resolved IP, connects, sends the request, then reads
         * and parses the response. It then returns, follows a redirect (up to five, as in
         * fetchDirect) or throws.
         */
        @JvmStatic
        @Throws(IOException::class, InterruptedException::class)
        fun fetchViaSocket(url: URL, maxBytes: Int, headers: Map<String, String>): FetchResponse {
            var current = url
            var redirects = 0
            while (true) {
                val scheme = current.protocol.lowercase()
                if (scheme != "http" && scheme != "https") {
                    throw IOException("fetch blocked: unsupported scheme")
                }
                val host = current.host?.trim() ?: ""
                if (host.isEmpty()) {
                    throw IOException("fetch blocked: empty host")
                }

                val ip: String
                // IP literals are used as given after the private-range check, with no DNS lookup.
                if (host.isIpLiteral()) {
                    val address = InetAddress.getByName(host)
                    if (isPrivateAddress(address)) {
                        throw IOException("fetch blocked: private or loopback address")
                    }
                    ip = host
                } else {
                    val name = host.trim()
                    // An empty name, or one containing ':' that is not a valid literal, yields no
                    // candidates and so fails as unresolvable. Dotted IPv4 text is used directly.
                    // Other names go through NetworkHelper, and only the first returned candidate
                    // is used.
                    val candidates: List<String> = if (name.isEmpty() || name.contains(':')) {
                        emptyList()
                    } else if (with(NetworkHelper) { name.isIpv4Address() }) {
                        singletonListOf(name)
                    } else {
                        NetworkHelper.lookupWithRefresh(name, null, true)
                    }
                    // The chosen IP is still checked, so a name that resolves to a private address
                    // is refused just like a literal.
                    ip = candidates.firstOrNull() ?: throw IOException("unresolvable host")
                    val address = InetAddress.getByName(ip)
                    if (isPrivateAddress(address)) {
                        throw IOException("fetch blocked: private or loopback address")
                    }
                }

                // Defaults to 443 or 80 when the URL has no explicit port, which URL.port reports
                // as -1.
                val port = if (current.port != -1) current.port else if (scheme == "https") 443 else 80
                var socket = Socket()
                // The connect waits up to 15 s; after that, each read waits up to 20 s.
                socket.connect(InetSocketAddress(ip, port), 15_000)
                socket.soTimeout = 20_000

                if (scheme == "https") {
                    socket = try {
                        val factory = SSLSocketFactory.getDefault() as SSLSocketFactory
                        // The TLS socket is layered over the already-connected plain socket with
                        // autoClose true, so closing it also closes the plain one. SNI is set to
                        // the host name but left off for IP literals.
                        val sslSocket = factory.createSocket(socket, host, port, true) as SSLSocket
                        sslSocket.soTimeout = 20_000
                        if (!host.isIpLiteral()) {
                            val params = sslSocket.sslParameters
                            params.serverNames = singletonListOf(SNIHostName(host))
                            sslSocket.sslParameters = params
                        }
                        sslSocket.startHandshake()
                        // After the handshake, the certificate must match the host name under the
                        // platform default verifier. A mismatch closes the socket and throws.
                        if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.session)) {
                            sslSocket.close()
                            throw IOException("certificate hostname mismatch")
                        }
                        sslSocket
                    } catch (handshakeError: Exception) {
                        socket.close()
                        if (handshakeError is IOException) throw handshakeError
                        throw IOException("secure connection failed", handshakeError)
                    }
                }

                // The socket is closed once the response has been read and parsed, whatever the
                // outcome.
                val response = socket.use { connected ->
                    val path = current.file.ifEmpty { "/" }
                    // The Host header carries the port only when the URL named one, for example
                    // example.com:8443.
                    val hostHeader = if (current.port != -1) "$host:$port" else host
                    // Names are compared in lower case, so a caller's "User-Agent" or "HOST" is
                    // dropped in favour of the fixed values written here.
                    val reservedHeaders = setOf("host", "user-agent", "accept-encoding", "connection")
                    val builder = StringBuilder()
                    builder.append("GET $path HTTP/1.1\r\n")
                    builder.append("Host: $hostHeader\r\n")
                    builder.append("User-Agent: sollavel/4.5\r\n")
                    builder.append("Accept-Encoding: identity\r\n")
                    builder.append("Connection: close\r\n")
                    for ((name, value) in headers) {
                        // Skip reserved headers and any line breaks that would split the request
                        if (name.lowercase() in reservedHeaders) continue
                        if (name.any { it == '\r' || it == '\n' }) continue
                        if (value.any { it == '\r' || it == '\n' }) continue
                        builder.append("$name: $value\r\n")
                    }
                    val request = builder.append("\r\n").toString()
                    // The request is encoded as ISO-8859-1, one byte per character.
                    connected.getOutputStream().write(request.toByteArray(StandardCharsets.ISO_8859_1))
                    connected.getOutputStream().flush()
                    // The read limit allows 64 KiB for the status line and headers on top of
                    // maxBytes of body; parseHttpResponse then enforces maxBytes on the body
                    // itself.
                    parseHttpResponse(maxBytes, readHttpBody(connected.getInputStream(), 65_536 + maxBytes))
                }

                val body = response.body
                val code = response.code
                if (code in 300..399) {
                    // parseHttpResponse lowercased the header names, hence the lowercase lookup.
                    val location = response.headers["location"] ?: ""
                    if (location.isNotEmpty() && redirects++ < 5) {
                        // The new URL is not checked at this point; the top of the next pass
                        // re-validates its scheme, host and address before connecting.
                        current = URL(current, location)
                        continue
                    }
                    throw IOException("redirect failed")
                }
                if (code !in 200..299) {
                    // The error body is decoded as UTF-8 and cut to 4096 characters.
                    throw HttpException(code, String(body, Charsets.UTF_8).take(4096))
                }
                return FetchResponse(body, response::header)
            }
        }

        /**
         * Shows AboutScreen in a modal bottom sheet that opens fully expanded. Both the sheet's
         * own dismiss request and the screen's close button call onDismiss; the sheet closes only
         * when the caller stops composing this function.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun DismissableDialog(onDismiss: () -> Unit) {
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            ) {
                AboutScreen(onDismiss)
            }
        }

        /**
         * Builds a scrollable about page with these parts: a title row with a close button,
         * version lines, an optional core version text, four titled sections and a footer. The
         * core version comes from CoreInfo.versionText collected as state, so the page recomposes
         * when it changes. That line is shown only while the text is non-null and not blank.
         */
        @Composable
        @JvmStatic
        fun AboutScreen(onBack: () -> Unit) {
            // The context is read once and handed to each LegalLinksContent section.
            val context = LocalContext.current
            Column(
                modifier = verticalScrollModifier(Modifier.fillMaxWidth(), rememberScrollStateAtTop())
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        stringResource(R.string.about_title),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    IconButton(onClick = onBack) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                }
                Text(
                    text = stringResource(R.string.about_sollavel),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Text(
                    text = stringResource(R.string.version_format, "4.5 (112)"),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Text(
                    text = stringResource(R.string.libbox_version_format, ""),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                val versionState = CoreInfo.versionText.collectAsState()
                val versionText = versionState.value
                if (versionText != null && !versionText.isBlank()) {
                    Text(
                        text = versionState.value!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // The three LegalLinksContent sections differ only in the integer passed along
                // with the context: 0, 1 or 2.
                SectionItem(stringResource(R.string.privacy_and_support)) {
                    LegalLinksContent(context, 0).d(q1.o_2.of(currentComposer), 0)
                }
                SectionItem(stringResource(R.string.independence)) {
                    SettingsComposables.INDEPENDENCE_BODY_LAMBDA.invoke(currentComposer, 0)
                }
                SectionItem(stringResource(R.string.source_code)) {
                    LegalLinksContent(context, 1).d(q1.o_2.of(currentComposer), 0)
                }
                SectionItem(stringResource(R.string.open_source_components)) {
                    LegalLinksContent(context, 2).d(q1.o_2.of(currentComposer), 0)
                }
                Text(
                    stringResource(R.string.about_footer),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }

        /**
         * Stacks a semibold title over the caller's content, with 8 dp between them and both
         * left-aligned.
         */
        @Composable
        @JvmStatic
        fun SectionItem(title: String, content: @Composable () -> Unit) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
                content()
            }
        }

        /**
         * Draws a full-width clickable row with the label at the start; tapping runs
         * MultiActionRunnable with the context and url.
         */
        @Composable
        @JvmStatic
        fun AboutLinkItem(
            label: String,
            url: String,
            context: Context,
        ) {
            // Keyed on context and url, so the click lambda is rebuilt only when one of them
            // changes and stays the same object across other recompositions.
            val onClick = remember(context, url) {
                { MultiActionRunnable(context, 2, url).invoke(); Unit }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, style = MaterialTheme.typography.bodyLarge)
                Text(
                    "",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }

        /**
         * Reads one HTTP response from the stream and returns its raw bytes: status line, headers
         * and body. It does not wait for the connection to close once the framing says the
         * response is complete. parseHttpHeaders supplies the framing: a known end offset for
         * Content-Length or for a finished chunked body, or read-to-end when neither applies.
         * Reading more than maxBytes in total throws "response too large".
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readHttpBody(input: InputStream, maxBytes: Int): ByteArray {
            val output = ByteArrayOutputStream(minOf(maxBytes, 65536))
            val chunk = ByteArray(8192)
            var headers: HeaderInfo? = null
            var total = 0
            while (true) {
                // Headers are re-parsed from the whole buffer on each pass until an end offset is
                // known or they report read-to-end (complete). An unfinished chunked body keeps
                // length null and complete false, so it is re-scanned after every read.
                if (headers?.length == null && headers?.complete != true && total > 0) {
                    val current = output.toByteArray()
                    headers = parseHttpHeaders(current)
                }
                val length = headers?.length
                // Once the announced end is reached, any bytes past it are cut off. With headers
                // ending at index 30 and Content-Length 10, the end is 10 + 30 + 4 = 44.
                if (length != null && total >= length) {
                    val current = output.toByteArray()
                    return current.copyOf(length)
                }
                val n = try {
                    input.read(chunk)
                } catch (timeout: SocketTimeoutException) {
                    // A timeout is fine once the whole announced response has arrived
                    val current = output.toByteArray()
                    val partialLength = parseHttpHeaders(current)?.length
                    if (partialLength == null || current.size < partialLength) {
                        throw timeout
                    }
                    return current.copyOf(partialLength)
                }
                // End of stream returns everything read so far; this is the only exit for
                // responses that end when the connection closes.
                if (n < 0) {
                    return output.toByteArray()
                }
                total += n
                // The cap is checked before the chunk is stored, so the buffer never grows past
                // maxBytes.
                if (total > maxBytes) {
                    throw IOException("response too large")
                }
                output.write(chunk, 0, n)
            }
        }

        /**
         * Inspects a possibly partial response and reports where it ends. The result is null while
         * the header block is incomplete. Otherwise it gives an absolute end offset for
         * Content-Length, the offset reached by a finished chunked body, or a null length with
         * complete=true when the body runs until the connection closes. Header names are trimmed
         * and lowercased, and a repeated name keeps its last value.
         */
        @JvmStatic
        fun parseHttpHeaders(raw: ByteArray): HeaderInfo? {
            val end = indexOfHeaderEnd(raw)
            if (end < 0) return null
            // offset starts just past the blank line that ends the headers. The status line, the
            // first line, is skipped when collecting headers.
            var offset = end + 4
            val lines = String(raw, 0, end, StandardCharsets.ISO_8859_1).split("\r\n")
            val values = LinkedHashMap<String, String>()
            for (line in lines.drop(1)) {
                val separator = line.indexOf(':')
                if (separator > 0) {
                    val key = line.substring(0, separator).trim().lowercase()
                    if (key.isEmpty()) continue
                    values[key] = line.substring(separator + 1).trim()
                }
            }
            val transferEncoding = values["transfer-encoding"]
            // A chunked body is walked chunk by chunk through the bytes received so far. Any
            // incomplete or malformed piece stops the walk with responseEnd still null, so the
            // caller keeps reading.
            if (transferEncoding != null && transferEncoding.contains("chunked", ignoreCase = true)) {
                var responseEnd: Int? = null
                while (offset < raw.size) {
                    var lineEnd = offset
                    while (true) {
                        val next = lineEnd + 1
                        if (next >= raw.size) {
                            lineEnd = -1
                            break
                        }
                        if (raw[lineEnd].toInt() == 13 && raw[next].toInt() == 10) break
                        lineEnd = next
                    }
                    if (lineEnd < 0) break
                    // The chunk size is hex, and any ;extension is ignored. Take
                    // 5\r\nhello\r\n0\r\n starting at offset 0: size 5 starts at 3 and ends at 8,
                    // with its CRLF at 8..9. The next line, 0, starts at 10 and gives responseEnd
                    // 13.
                    val chunkSize = String(raw, offset, lineEnd - offset, StandardCharsets.US_ASCII)
                        .substringBefore(';')
                        .trim()
                        .toIntOrNull(16) ?: break
                    val chunkStart = lineEnd + 2
                    // The zero-size last chunk marks the end, and the returned offset is right
                    // after its size line.
                    if (chunkSize == 0) {
                        responseEnd = chunkStart
                        break
                    }
                    val chunkEnd = chunkStart + chunkSize
                    // The chunk's data and its trailing CRLF must already be present; otherwise
                    // the walk stops and waits for more bytes.
                    if (chunkEnd + 2 > raw.size || raw[chunkEnd].toInt() != 13) break
                    if (raw[chunkEnd + 1].toInt() != 10) break
                    offset = chunkEnd + 2
                }
                return HeaderInfo(responseEnd, false)
            }
            val contentLength = values["content-length"]?.trim()?.toIntOrNull()
            // The end is the body length plus the header end plus the four CRLFCRLF bytes. A
            // negative or non-numeric value falls through to read-to-end.
            if (contentLength != null && contentLength >= 0) {
                return HeaderInfo(contentLength + end + 4, false)
            }
            return HeaderInfo(null, true)
        }

        @JvmStatic
        fun String.isIpLiteral(): Boolean {
            val parts = split('.')
            if (parts.size == 4 && parts.all { part ->
                    part.toIntOrNull()?.let { value -> value in 0..255 && part == value.toString() } == true
                }
            ) {
                return true
            }
            if (contains(':')) {
                return all { ch -> ch.isDigit() || ch in 'a'..'f' || ch in 'A'..'F' || ch == ':' || ch == '.' }
            }
            return false
        }

        /**
         * Returns the index of the first CR LF CR LF, the CR that starts the blank line, or -1
         * when the sequence is absent. Callers add 4 to reach the body.
         */
        @JvmStatic
        fun indexOfHeaderEnd(array: ByteArray): Int {
            for (i in array.indices) {
                if (i + 3 < array.size &&
                    array[i].toInt() == '\r'.code &&
                    array[i + 1].toInt() == '\n'.code &&
                    array[i + 2].toInt() == '\r'.code &&
                    array[i + 3].toInt() == '\n'.code) return i
            }
            return -1
        }

        /**
         * Splits a complete raw response into status code, lowercased headers and decoded body. It
         * throws IOException "invalid http response" on broken framing and "response too large"
         * when the body exceeds maxBytes. The code is the second space-separated token of the
         * status line, so "HTTP/1.1 204 No Content" gives 204.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseHttpResponse(maxBytes: Int, raw: ByteArray): RawResponse {
            val end = indexOfHeaderEnd(raw)
            if (end < 0) throw IOException("invalid http response")
            val lines = String(raw, 0, end, StandardCharsets.ISO_8859_1).split("\r\n")
            val statusParts = lines.firstOrNull()?.split(' ') ?: emptyList()
            val code = statusParts.getOrNull(1)?.toIntOrNull() ?: throw IOException("invalid http response")
            val responseHeaders = LinkedHashMap<String, String>()
            for (line in lines.drop(1)) {
                val separator = line.indexOf(':')
                if (separator > 0) {
                    val key = line.substring(0, separator).trim().lowercase()
                    if (key.isEmpty()) continue
                    responseHeaders[key] = line.substring(separator + 1).trim()
                }
            }

            val rawBody = raw.copyOfRange(end + 4, raw.size)
            val transferEncoding = responseHeaders["transfer-encoding"]
            // A chunked body is decoded into plain data. Unlike parseHttpHeaders, which only
            // measures, this code treats any incomplete piece as an error, and reaching the end
            // without a zero-size chunk is an error too.
            val body = if (transferEncoding != null && transferEncoding.contains("chunked", ignoreCase = true)) {
                val decoded = ByteArrayOutputStream()
                var offset = 0
                var result: ByteArray? = null
                while (offset < rawBody.size) {
                    var lineEnd = offset
                    while (true) {
                        val next = lineEnd + 1
                        if (next >= rawBody.size) {
                            lineEnd = -1
                            break
                        }
                        if (rawBody[lineEnd].toInt() == 13 && rawBody[next].toInt() == 10) break
                        lineEnd = next
                    }
                    if (lineEnd < 0) throw IOException("invalid http response")
                    val size = String(rawBody, offset, lineEnd - offset, StandardCharsets.US_ASCII)
                        .substringBefore(';')
                        .trim()
                        .toIntOrNull(16) ?: throw IOException("invalid http response")
                    val start = lineEnd + 2
                    if (size == 0) {
                        result = decoded.toByteArray()
                        break
                    }
                    // The check is written as a subtraction so that decoded size plus chunk size
                    // cannot overflow Int. With maxBytes 100 and 90 bytes decoded, a chunk of 11
                    // is refused.
                    if (decoded.size() > maxBytes || size > maxBytes - decoded.size()) {
                        throw IOException("response too large")
                    }
                    val chunkEnd = start + size
                    offset = chunkEnd + 2
                    // offset is the position after the chunk's CRLF; if that passes the end of the
                    // buffer, the chunk is truncated. This check also keeps the CRLF test below in
                    // range.
                    if (offset > rawBody.size) throw IOException("invalid http response")
                    decoded.write(rawBody, start, size)
                    if (rawBody[chunkEnd].toInt() != 13 || rawBody[chunkEnd + 1].toInt() != 10) {
                        throw IOException("invalid http response")
                    }
                }
                result ?: throw IOException("invalid http response")
            } else if (responseHeaders.containsKey("content-length")) {
                val length = responseHeaders["content-length"]?.trim()?.toIntOrNull()
                    ?: throw IOException("invalid http response")
                if (length < 0) throw IOException("invalid http response")
                if (length > maxBytes) throw IOException("response too large")
                if (rawBody.size < length) throw IOException("invalid http response")
                rawBody.copyOf(length)
            } else {
                // With neither framing header, everything after the headers is the body.
                if (rawBody.size > maxBytes) throw IOException("response too large")
                rawBody
            }
            return RawResponse(code, body, responseHeaders)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.readAllBytes(maxBytes: Int): ByteArray {
            val buffer = ByteArrayOutputStream(minOf(maxBytes, 65536))
            val chunk = ByteArray(8192)
            var total = 0
            while (true) {
                val n = read(chunk)
                if (n < 0) break
                total += n
                if (total > maxBytes) throw IOException("response too large")
                buffer.write(chunk, 0, n)
            }
            return buffer.toByteArray()
        }

        /**
         * Wraps the Android key code in a Compose Key.
         */
        @JvmStatic
        fun getKey(event: KeyEvent): Key = Key(event.keyCode)

        /**
         * Returns the line under position only when the point lies within that line's top and
         * bottom and within the text's horizontal extent, each widened by the gesture margin;
         * otherwise it returns -1. A null configuration means a zero margin. With margin 10 and a
         * line spanning y 100..140, y = 145 maps to the line and y = 151 gives -1.
         */
        @JvmStatic
        fun lineForHandwritingPosition(
            multiParagraph: MultiParagraph,
            position: Offset,
            viewConfiguration: ViewConfiguration?,
        ): Int {
            val margin = viewConfiguration?.handwritingGestureLineMargin ?: 0f
            val line = multiParagraph.getLineForVerticalPosition(position.y)
            if (!(position.y < multiParagraph.getLineTop(line) - margin) &&
                !(position.y > multiParagraph.getLineBottom(line) + margin) &&
                !(position.x < -margin) &&
                !(position.x > multiParagraph.width + margin)
            ) {
                return line
            }
            return -1
        }

        /**
         * Creates a new empty file in the cache directory, named .font plus the process id, thread
         * id and a counter. It tries counters 0..99 and returns the first name createNewFile could
         * claim. It returns null when there is no cache directory, or when all 100 names exist or
         * fail. Nothing here deletes the file.
         */
        @JvmStatic
        fun getTempFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            for (i in 0 until 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignored: IOException) {
                    // try the next name
                }
            }
            return null
        }

        /**
         * Builds the PrecomputedTextCompat parameters that match how this TextView lays out text.
         * On API 28 and later the view supplies them directly. Earlier, they are assembled from a
         * copy of its paint, its break strategy and hyphenation frequency, and a direction
         * heuristic taken from the view.
         */
        @JvmStatic
        fun getTextMetricsParams(textView: TextView): PrecomputedTextCompat.Params {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return PrecomputedTextCompat.Params(textView.textMetricsParams)
            }
            // The paint is copied, so later changes to the view's paint do not alter these params.
            val paint = TextPaint(textView.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields are always laid out left to right.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                val digit = DecimalFormatSymbols.getInstance(textView.textLocale).digitStrings[0]
                val directionality = Character.getDirectionality(digit.codePointAt(0))
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                // For text directions not listed below, the view's resolved layout direction
                // decides: RTL (1) gives FIRSTSTRONG_RTL, and otherwise the FIRSTSTRONG_LTR
                // default stays. Value 6 keeps that default explicitly.
                val rtl = textView.layoutDirection == 1
                // View.TEXT_DIRECTION_* values
                when (textView.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> Unit
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (rtl) heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            return PrecomputedTextCompat.Params(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * Maps the Android action to the Compose event type; any action other than down or up
         * becomes Unknown.
         */
        @JvmStatic
        fun getKeyEventType(event: KeyEvent): KeyEventType = when (event.action) {
            KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
            KeyEvent.ACTION_UP -> KeyEventType.KeyUp
            else -> KeyEventType.Unknown
        }

        /**
         * A network counts only if it claims internet access and is not itself a VPN transport.
         */
        @JvmStatic
        fun isUsableNetwork(capabilities: NetworkCapabilities): Boolean =
            capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)

        /**
         * True when every changed pointer is a mouse; an event with no changes also returns true.
         */
        @JvmStatic
        fun allPointersAreMouse(event: PointerEvent): Boolean =
            event.changes.all { it.type == PointerType.Mouse }

        /**
         * True for the seven Unicode punctuation general categories: connector, dash, open, close,
         * initial quote, final quote and other. Symbols such as $ or + are not included.
         */
        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        /**
         * True only for text that, once trimmed, parses as a URL with an http or https scheme in
         * any case. Null, blank and malformed input give false instead of throwing.
         */
        @JvmStatic
        fun isHttpUrl(value: String?): Boolean {
            val normalized = trimToNull(value) ?: return false
            return runCatching {
                val scheme = URL(normalized).protocol.lowercase()
                scheme == "http" || scheme == "https"
            }.getOrDefault(false)
        }

        /**
         * Adds U+00A0 (160), the no-break space, which Character.isWhitespace does not count.
         */
        @JvmStatic
        fun isWhitespaceOrNbsp(codePoint: Int): Boolean =
            Character.isWhitespace(codePoint) || codePoint == 160

        /**
         * Matches whitespace that does not end a line. Line separators, paragraph separators and
         * newline (10) are excluded, while space, tab, no-break space and carriage return are
         * included.
         */
        @JvmStatic
        fun isNonLineBreakingWhitespace(codePoint: Int): Boolean {
            if (isWhitespaceOrNbsp(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != Character.PARAGRAPH_SEPARATOR.toInt() &&
                    type != Character.LINE_SEPARATOR.toInt() &&
                    codePoint != 10
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns an immutable one-element list.
         */
        @JvmStatic
        fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

        /**
         * Memory-maps the content behind uri read-only over its full size. It returns null if the
         * resolver gives no descriptor or any IOException occurs. The descriptor and stream are
         * closed on return, and the mapping stays usable because a MappedByteBuffer does not
         * depend on its channel staying open.
         */
        @JvmStatic
        fun mapFile(context: Context, uri: Uri): MappedByteBuffer? {
            val resolver = context.contentResolver
            try {
                return resolver.openFileDescriptor(uri, "", null).use { descriptor ->
                    if (descriptor == null) return null
                    FileInputStream(descriptor.fileDescriptor).use { stream ->
                        val channel = stream.channel
                        val size = channel.size()
                        channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        /**
         * Registers a back-press callback, tied to the current lifecycle owner, for as long as
         * this composable stays in composition. The callback object is created once. onBack is
         * read through updated state so the newest lambda runs, and enabled is copied in after
         * every successful composition. Changing the lifecycle owner or dispatcher removes and
         * re-adds the callback. It throws if no dispatcher owner is provided.
         */
        @Composable
        @JvmStatic
        fun BackHandlerEffect(enabled: Boolean, onBack: () -> Unit) {
            val currentOnBack = rememberUpdatedState(onBack)
            val backCallback = remember {
                object : OnBackPressedCallback(enabled) {
                    override fun handleOnBackPressed() {
                        currentOnBack.value()
                    }
                }
            }
            // SideEffect runs only after a composition is applied, so a discarded composition
            // cannot change the callback's enabled flag.
            SideEffect {
                backCallback.isEnabled = enabled
            }
            val dispatcherOwner = checkNotNull(LocalOnBackPressedDispatcherOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }
            val backDispatcher = dispatcherOwner.onBackPressedDispatcher
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner, backDispatcher) {
                // Adding with a lifecycle owner makes the dispatcher consider the callback only
                // while that owner is at least started.
                backDispatcher.addCallback(lifecycleOwner, backCallback)
                onDispose {
                    backCallback.remove()
                }
            }
        }

        /**
         * Packs two floats into one Long, with first in the high 32 bits and second in the low 32;
         * raw bits keep NaN payloads. The mask on second is needed because a negative float's bits
         * form a negative Int that would sign-extend over the high half: -1.0f is 0xBF800000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Passes the text, style, two empty lists, font resolver and density into the inner
         * constructor, then hands that result with maxLines, false and constraints to the returned
         * object.
         */
        @JvmStatic
        fun createParagraph(
            text: String,
            style: TextStyle,
            constraints: Constraints,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver,
            maxLines: Int,
            overflow: Int,
        ): k3.a_2 {
            val noAnnotations = emptyList<Nothing>()
            return k3.a_2(
                s3.d_2(text, style, noAnnotations, noAnnotations, fontFamilyResolver, density),
                maxLines,
                false,
                constraints,
            )
        }

        /**
         * Converts a top-left offset plus a size into edge coordinates: offset (10, 20) with size
         * 30×40 gives left 10, top 20, right 40 and bottom 60.
         */
        @JvmStatic
        fun rectOf(offset: Offset, size: Size): Rect {
            val left = offset.x
            val top = offset.y
            val right = size.width + offset.x
            val bottom = size.height + offset.y
            return Rect(left, top, right, bottom)
        }

        /**
         * Suspends until a Main-pass event in which every change is a new press, even one already
         * consumed. Events that mix presses with moves or releases are skipped.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitDown(): PointerEvent {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                if (event.changes.all { it.changedToDownIgnoreConsumed() }) {
                    return event
                }
            }
        }

        /**
         * Valid indexes are 0..size-1; for a 3-element list, both 3 and -1 throw
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        /**
         * Starts at scroll position 0 and saves the position through the saver, so it is restored
         * after configuration changes.
         */
        @Composable
        @JvmStatic
        fun rememberScrollStateAtTop(): ScrollState =
            rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

        /**
         * Checks a half-open range from fromIndex until toIndex, so toIndex may equal size and an
         * empty range such as (3, 3) is allowed. Order is checked first: (5, 2) throws
         * IllegalArgumentException even on a list too short for either index.
         */
        @JvmStatic
        fun checkRangeIndexes(list: List<*>, fromIndex: Int, toIndex: Int) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException(
                    "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
                )
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        /**
         * Ranks a network by its first matching transport: ethernet 400, Wi-Fi 300, cellular 200,
         * else 100. It adds 50 if validated, 10 if unmetered, and 5 if foreground on API 28 and
         * later. A validated, unmetered Wi-Fi network in the foreground on API 28 scores 300 + 50
         * + 10 + 5 = 365.
         */
        @JvmStatic
        fun networkScore(capabilities: NetworkCapabilities): Int {
            var score = if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                400
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                300
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                200
            } else {
                100
            }
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                score += 50
            }
            if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)) {
                score += 10
            }
            return if (Build.VERSION.SDK_INT >= 28 &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_FOREGROUND)
            ) score + 5 else score
        }

        /**
         * Makes the distance from the view's top to the first baseline equal height. From API 28
         * the platform setter does it. Earlier, top padding is set to height + top, where top is
         * the font top or ascent depending on includeFontPadding and is negative above the
         * baseline. With top -20 and height 32 the padding becomes 12, while a height of 20 or
         * less leaves the padding unchanged. A negative height throws.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, height: Int) {
            require(height >= 0)
            if (Build.VERSION.SDK_INT >= 28) {
                view.firstBaselineToTopHeight = height
                return
            }
            val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
            val top = if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
            if (height > Math.abs(top)) {
                view.setPadding(view.paddingLeft, height + top, view.paddingRight, view.paddingBottom)
            }
        }

        /**
         * An offset is a bidi boundary when the text direction changes there. At a line's start or
         * end, the paragraph direction is compared with the run direction at the offset;
         * elsewhere, the run directions on either side of the offset are compared.
         */
        @JvmStatic
        fun isBidiBoundary(layout: TextLayoutResult, offset: Int): Boolean {
            val line = layout.getLineForOffset(offset)
            return if (offset == layout.getLineStart(line) || offset == layout.getLineEnd(line, false)) {
                layout.getParagraphDirection(offset) != layout.getBidiRunDirection(offset)
            } else {
                layout.getBidiRunDirection(offset) != layout.getBidiRunDirection(offset - 1)
            }
        }

        /**
         * Sets bottom padding so the last baseline sits height above the view's bottom. It uses
         * the font bottom or descent depending on includeFontPadding, both positive below the
         * baseline, so descent 8 and height 20 give padding 12. There is no API-level branch here.
         * A height not exceeding that metric leaves the padding as it is, and a negative height
         * throws.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, height: Int) {
            require(height >= 0)
            val fontMetrics: Paint.FontMetricsInt = view.paint.fontMetricsInt
            val bottom = if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            if (height > Math.abs(bottom)) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height - bottom)
            }
        }

        /**
         * Decodes a packed line-break value with strategy in bits 0..7, strictness in bits 8..15
         * and word break in bits 16..23; unknown codes print Invalid. Mask 0x020302 reads as
         * strategy 2 HighQuality, strictness 3 Normal and word break 2 Phrase.
         */
        @JvmStatic
        fun lineBreakToString(mask: Int): String {
            val strategy = when (mask and 0xff) {
                1 -> "Strategy.Simple"
                2 -> "Strategy.HighQuality"
                3 -> "Strategy.Balanced"
                0 -> "Strategy.Unspecified"
                else -> "Invalid"
            }
            val strictness = when ((mask shr 8) and 0xff) {
                1 -> "Strictness.None"
                2 -> "Strictness.Loose"
                3 -> "Strictness.Normal"
                4 -> "Strictness.Strict"
                0 -> "Strictness.Unspecified"
                else -> "Invalid"
            }
            val wordBreak = when ((mask shr 16) and 0xff) {
                1 -> "WordBreak.None"
                2 -> "WordBreak.Phrase"
                0 -> "WordBreak.Unspecified"
                else -> "Invalid"
            }
            return "LineBreak(strategy=$strategy, strictness=$strictness, wordBreak=$wordBreak)"
        }

        /**
         * Registers an initially enabled callback with the dispatcher under owner. The callback
         * passes itself to onBackPressed so the handler can disable or remove it.
         */
        @JvmStatic
        fun addOnBackPressedCallback(
            dispatcher: OnBackPressedDispatcher,
            owner: b.m_2,
            onBackPressed: (OnBackPressedCallback) -> Unit,
        ) {
            val callback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed(this)
                }
            }
            dispatcher.addCallback(owner, callback)
        }

        /**
         * Converts a Long read as unsigned 64-bit into a Double. The top 53 bits (value ushr 11)
         * fit a double exactly and are scaled by 2048 = 2^11, then the low 11 bits are added. -1L,
         * which is 2^64 - 1 unsigned, comes out as about 1.8446744073709552E19 rather than -1.0.
         */
        @JvmStatic
        fun unsignedToDouble(value: Long): Double =
            (value ushr 11).toDouble() * 2048 + (value and 0x7ffL).toDouble()

        /**
         * Moves a range, such as a selection, to account for deleting the text in deleted.
         */
        @JvmStatic
        fun adjustRangeAfterDelete(target: TextRange, deleted: TextRange): TextRange {
            var start = target.min
            var end = target.max
            // Handles the overlap cases. If the deletion covers the target, the target collapses
            // to deleted.min: deleting [0,10) from target [2,8) gives [0,0). If the target
            // contains the deletion, only its end shrinks: deleting [4,6) from [2,8) gives [2,6).
            if (deleted.min < target.max && target.min < deleted.max) {
                if (deleted.min <= target.min && target.max <= deleted.max) {
                    start = deleted.min
                    end = start
                } else if (target.min <= deleted.min && deleted.max <= target.max) {
                    end -= deleted.length
                } else {
                    // Handles partial overlap. When the deletion starts inside the target, the
                    // target is cut at the deletion's start: [2,8) minus [6,10) gives [2,6). When
                    // the deletion starts before the target, the start moves back to deleted.min
                    // and the end shrinks by the deleted length: [2,8) minus [0,4) gives [0,4).
                    val deletedStart = deleted.min
                    if (start >= deleted.max || deletedStart > start) {
                        end = deleted.min
                    } else {
                        start = deleted.min
                        end -= deleted.length
                    }
                }
            } else if (end > deleted.min) {
                start -= deleted.length
                end -= deleted.length
            }
            return TextRange(start, end)
        }

        /**
         * Closes the closeable if it is not null, swallowing IOException; other exceptions still
         * propagate.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                    // nothing useful to do on a failed close
                }
            }
        }

        /**
         * Thin wrapper that applies verticalScroll with the given state to modifier.
         */
        @JvmStatic
        fun verticalScrollModifier(modifier: Modifier, state: ScrollState): Modifier =
            modifier.verticalScroll(state)

        /**
         * Copies raw resource id into file and returns copyStreamToFile's result. The resource
         * stream is closed in every case, while a missing resource throws from openRawResource.
         */
        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, id: Int): Boolean {
            var stream: InputStream? = null
            try {
                stream = resources.openRawResource(id)
                return copyStreamToFile(file, stream)
            } finally {
                closeQuietly(stream)
            }
        }

        /**
         * Writes the whole stream into file, replacing any existing content, and returns true. An
         * IOException is logged and gives false, and a partial file may remain. StrictMode allows
         * disk writes on the calling thread only during the copy, and the previous policy is
         * restored in finally. The input stream is left open for the caller.
         */
        @JvmStatic
        fun copyStreamToFile(file: File, stream: InputStream): Boolean {
            val policy = StrictMode.allowThreadDiskWrites()
            var output: FileOutputStream? = null
            try {
                output = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                while (true) {
                    val read = stream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
                return true
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                return false
            } finally {
                closeQuietly(output)
                StrictMode.setThreadPolicy(policy)
            }
        }

        /**
         * Returns a camera id only when both "0" and "1" are listed; otherwise, or when lensFacing
         * is null, it returns null. For lensFacing 1, it returns "1" when the LENS_FACING value
         * read through cameraManager for camera "0" is 1. For lensFacing 0, it returns "0" when
         * the value read for camera "1" is 0. Every other case returns null.
         */
        @JvmStatic
        @Throws(s.a_2::class)
        fun findCameraIdForLensFacing(cameraManager: s.q_2, lensFacing: Int?, cameraIds: List<String>): String? {
            if (lensFacing == null) {
                return null
            }
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (lensFacing == 1) {
                    if ((cameraManager.b("0").a(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0 &&
                    (cameraManager.b("1").a(CameraCharacteristics.LENS_FACING) as Int) == 0
                ) {
                    return "0"
                }
            }
            return null
        }
    }

    /**
     * A range is valid exactly when the subclass's compareBytes returns 0 for it; subclasses may
     * override this.
     */
    open fun isValidFrame(bytes: ByteArray, offset: Int, length: Int): Boolean {
        val code = compareBytes(bytes, offset, length)
        return code == 0
    }

    /**
     * Supplies the comparison used by isValidFrame, where only a result of 0 counts as valid.
     */
    abstract fun compareBytes(
        bytes: ByteArray,
        offset: Int,
        length: Int
    ): Int

    /**
     * The default returns null; subclasses override it to supply a value.
     */
    open fun createAboutTab(
        activity: ComponentActivity,
        input: Any?
    ): a0.n_2? {
        return null
    }

    abstract fun createLaunchIntent(
        activity: ComponentActivity,
        input: Any?
    ): Intent

    abstract fun bytesToString(
        data: ByteArray,
        index: Int,
        length: Int
    ): String?

    abstract fun readIntoBuffer(
        buffer: String?,
        data: ByteArray,
        index: Int,
        length: Int
    ): Int

    abstract fun parseIntentResult(
        intent: Intent,
        resultCode: Int
    ): Any?
}
