// Stand-ins for kotlin.text.StringsKt under shrunk names: c_2.h0 = contains, j_2.d0 = startsWith.
package j7

object c_2 {
    @JvmStatic fun h0(text: CharSequence, other: CharSequence, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}

object j_2 {
    @JvmStatic fun d0(text: String, prefix: String, ignoreCase: Boolean) = text.startsWith(prefix, ignoreCase)
}
