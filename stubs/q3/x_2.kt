// Stand-in for Compose foundation's TextFieldValue under its shrunk name: a_3 = the annotated text (Text, whose K is the
// text), b = selection; a = copy(text, selection).
package q3

class x_2(@JvmField val a_3: Text, @JvmField val b: Long) {
    /** AnnotatedString under its shrunk name: K = the text. */
    data class Text(@JvmField val K: String)

    companion object {
        /**
         * The mask is ignored, so the selection is always replaced, whereas copy's defaults keep
         * the old one when its mask bit is set.
         */
        @JvmStatic fun a(value: x_2, text: Any?, selection: Long, mask: Int): x_2 = x_2(text as? Text ?: value.a_3, selection)
    }
}
