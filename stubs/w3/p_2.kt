// Stand-in for kotlin.io's ByteStreamsKt under its shrunk name: a = InputStream.copyTo.
package w3

import java.io.InputStream
import java.io.OutputStream

object p_2 {
    @JvmStatic fun a(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
