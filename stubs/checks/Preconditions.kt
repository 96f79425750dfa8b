// Stand-in for Compose util's InlineClassHelper under a readable name: throwIllegalArgumentException(message).
package checks

object Preconditions {
    @JvmStatic fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}
