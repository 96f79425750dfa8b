// Stand-in for material3's Text under its shrunk name: b(...) = material.Text.render (the same 17 arguments).
package n1

import androidx.compose.ui.Modifier

object h4_2 {
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: q1.o_2, changed: Int, changed1: Int, mask: Int,
    ) = material.Text.render(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask,
    )
}
