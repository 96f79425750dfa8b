// Stand-in for Compose's internal throwIllegalStateException helper under this name.
package diagnostics

object Diagnostics {
    @JvmStatic fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
