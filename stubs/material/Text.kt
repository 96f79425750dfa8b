// Stand-in for material3's Text under a readable name: render(text, modifier, color, fontSize, fontWeight,
// letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1,
// mask). The shrunk call drops fontStyle, fontFamily, textDecoration and onTextLayout; mask is Text's own default mask
// (a set bit = that parameter of the full list is defaulted), so only the values not defaulted are handed on.
package material

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text as RealText
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object Text {
    private fun given(mask: Int, index: Int) = mask and (1 shl index) == 0

    /** A TextUnit from its packed form (unit type in bits 32-39, value's float bits below). */
    private fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
        0x100000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Sp)
        0x200000000L -> TextUnit(Float.fromBits(packed.toInt()), TextUnitType.Em)
        else -> TextUnit.Unspecified
    }

    /** TextOverflow from its int value (1 Clip, 2 Ellipsis, 3 Visible). */
    private fun overflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /** The real TextStyle behind one of the style stand-ins. */
    @JvmStatic fun style(style: Any?): TextStyle? = when (style) {
        is styling.TextAppearance -> style.real
        is k3.g0_2 -> style.real
        is text.TextStyleData -> style.real
        is TextStyle -> style
        else -> null
    }

    @JvmStatic fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: compose.Composer, changed: Int, changed1: Int, mask: Int,
    ) = y1.a_2.call(composer as q1.o_2) {
        // A style whose type style() does not match falls back to LocalTextStyle.current, as a
        // defaulted one does, whereas material3's Text uses whatever style it is given.
        RealText(
            text = text,
            modifier = if (given(mask, 1)) modifier ?: Modifier else Modifier,
            color = if (given(mask, 2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(mask, 3)) textUnit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(mask, 5)) fontWeight as FontWeight? else null,
            letterSpacing = if (given(mask, 7)) textUnit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(mask, 9)) (textAlign as? v3.g_2)?.real ?: textAlign as TextAlign? else null,
            lineHeight = if (given(mask, 10)) textUnit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(mask, 11)) overflow(overflow) else TextOverflow.Clip,
            softWrap = if (given(mask, 12)) softWrap else true,
            maxLines = if (given(mask, 13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(mask, 14)) minLines else 1,
            style = (if (given(mask, 16)) style(style) else null) ?: LocalTextStyle.current,
        )
    }
}
