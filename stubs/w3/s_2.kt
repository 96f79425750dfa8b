// Stand-in for statics the shrinker merged under one name: b = kotlin.io's closeFinally; CameraX's Logger:
// g = isLogLevelEnabled(level, tag), h = truncateTag, c = d(tag, message).
package w3

import java.io.Closeable

object s_2 {
    @JvmStatic fun b(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close()
        else try { closeable.close() } catch (closeError: Throwable) { cause.addSuppressed(closeError) }
    }

    @JvmStatic fun g(level: Int, tag: String): Boolean = android.util.Log.isLoggable(tag, level)

    @JvmStatic fun h(tag: String): String = if (tag.length <= 23) tag else tag.substring(0, 23)

    /**
     * Logs without conditions, whereas CameraX's Logger.d truncates the tag and checks that the
     * level is enabled first.
     */
    @JvmStatic fun c(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}
