// Stand-in for Compose foundation's TextFieldValue under a readable name, over the real value: annotatedString.text,
// selection (packed TextRange).
package input

import androidx.compose.ui.text.input.TextFieldValue as Real

/**
 * Only the plain text and the selection are kept in this stub; the composition range and the
 * string's styles of the real value are dropped.
 */
class TextFieldValue(real: Real) {
    @JvmField val annotatedString = Text(real.text)
    @JvmField val selection: Long = textlayout.TextRange.of(real.selection.start, real.selection.end)

    class Text(@JvmField val text: String)
}
