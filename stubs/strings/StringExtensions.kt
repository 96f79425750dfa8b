// Stand-in for kotlin.text's StringsKt under a readable name: trim(text), split(text, delimiters), contains(text, char).
package strings

object StringExtensions {
    @JvmStatic fun trim(text: String): CharSequence = text.trim()
    @JvmStatic fun split(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun contains(text: CharSequence, char: Char): Boolean = text.contains(char)
}
