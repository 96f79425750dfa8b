// Stand-in for kotlin.io's CloseableKt under its shrunk name: b = closeFinally.
package w3

import java.io.Closeable

object s_2 {
    @JvmStatic fun b(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close()
        else try { closeable.close() } catch (closeError: Throwable) { cause.addSuppressed(closeError) }
    }
}
