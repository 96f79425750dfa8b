// Stand-ins for kotlin.text.StringsKt under shrunk names: c_2.h0 = contains, c_2.v0 = split(chars),
// c_2.C0 = trim, c_2.p0 = isBlank, j_2.d0 = startsWith, j_2.Z = equals(ignoreCase = true).
package j7

object c_2 {
    @JvmStatic fun h0(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
    @JvmStatic fun v0(text: CharSequence, delimiters: CharArray): List<String> = text.split(*delimiters)
    @JvmStatic fun C0(text: CharSequence): CharSequence = text.trim()
    @JvmStatic fun p0(text: CharSequence): Boolean = text.isBlank()
}

object j_2 {
    @JvmStatic fun d0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
    @JvmStatic fun Z(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)
}
