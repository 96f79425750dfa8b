// Stand-in for material3's Text under a readable name: text(...) = material.Text.render (the same 17 arguments).
package material

import androidx.compose.ui.Modifier

object TextHost {
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: Any?,
        composer: q1.o_2, changed: Int, changed1: Int, mask: Int,
    ) = Text.render(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
        maxLines, minLines, style, composer, changed, changed1, mask,
    )
}
