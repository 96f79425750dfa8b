// Stand-in for kotlin.text's StringsKt under a readable name: isBlank, indexOf(text, other, startIndex, ignoreCase, mask)
// (indexOf$default: mask 2 = startIndex defaulted, mask 4 = ignoreCase defaulted).
package strings

object StringUtils {
    @JvmStatic fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, mask: Int): Int =
        text.indexOf(other, if (mask and 2 != 0) 0 else startIndex, if (mask and 4 != 0) false else ignoreCase)
}
