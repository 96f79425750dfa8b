// Stand-ins for kotlin.text.StringsKt under shrunk names: c_2.h0 = contains, c_2.v0 = split(chars),
// c_2.C0 = trim, c_2.p0 = isBlank, i0 = contains(char), j0 = first, B0 = take, j_2.d0 = startsWith, j_2.Z = equals(ignoreCase = true),
// j_2.c0 = replace.
package j7

object c_2 {
    @JvmStatic fun h0(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
    @JvmStatic fun v0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun C0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun p0(text: CharSequence): Boolean = text.isBlank()
    @JvmStatic fun i0(text: CharSequence, char: Char): Boolean = text.contains(char)
    @JvmStatic fun j0(text: CharSequence): Char = text.first()
    @JvmStatic fun B0(count: Int, text: String): String = text.take(count)
}

object j_2 {
    @JvmStatic fun d0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun Z(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)
    @JvmStatic fun c0(text: String, old: String, new: String): String = text.replace(old, new)
}
