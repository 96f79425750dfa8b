// Stand-in for material3's Icon(painter, ...) under a readable name: render(painter, contentDescription, modifier,
// tint, composer, changed, mask); mask bit 2 = modifier defaulted, bit 3 = tint defaulted.
package material

import androidx.compose.material3.Icon as RealIcon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object Icon {
    @JvmStatic fun render(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: q1.o_2, changed: Int, mask: Int,
    ) = y1.a_2.call(composer) {
        RealIcon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = if (mask and 4 == 0) modifier ?: Modifier else Modifier,
            tint = if (mask and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
        )
    }
}
