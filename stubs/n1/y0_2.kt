// Stand-in for material3's Icon(painter, ...) under its shrunk name: a(...) = material.Icon.render.
package n1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object y0_2 {
    @JvmStatic fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: q1.o_2, changed: Int, mask: Int,
    ) = material.Icon.render(painter, contentDescription, modifier, tint, composer, changed, mask)
}
