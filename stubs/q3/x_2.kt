// Stand-in for Compose foundation's TextFieldValue under its shrunk name: a_3 = text, b = selection; a = copy(text, selection).
package q3

class x_2(@JvmField val a_3: Any?, @JvmField val b: Long) {
    companion object {
        @JvmStatic fun a(value: x_2, text: Any?, selection: Long, mask: Int): x_2 = x_2(text ?: value.a_3, selection)
    }
}
