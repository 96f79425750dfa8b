// Stand-in for kotlin.text's StringsKt under a readable name: toIntOrNull(text).
package strings

object StringNumbers {
    @JvmStatic fun toIntOrNull(text: String): Int? = text.toIntOrNull()
}
