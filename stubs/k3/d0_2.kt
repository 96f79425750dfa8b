// Stand-in for Compose UI text's TextLayoutResult under its shrunk name: a_3 = layoutInput (its a.K = the text),
// e = getLineForOffset, a = getBidiRunDirection, i = getParagraphDirection; handing on to the real result.
package k3

import androidx.compose.ui.text.TextLayoutResult

class d0_2(@JvmField val real: TextLayoutResult) {
    @JvmField val a_3 = Input(Text(real.layoutInput.text.text))

    fun e(offset: Int): Int = real.getLineForOffset(offset)

    fun a(offset: Int): v3.f_2 = real.getBidiRunDirection(offset)

    fun i(offset: Int): v3.f_2 = real.getParagraphDirection(offset)

    class Input(@JvmField val a: Text)

    class Text(@JvmField val K: String)
}
