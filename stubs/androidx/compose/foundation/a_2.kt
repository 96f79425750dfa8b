// Stand-in for Compose foundation's modifiers under their shrunk name: a(modifier, color, shape) = background,
// d(modifier, enabled, onClickLabel, onClick, mask) = clickable (bit 1 enabled, bit 2 onClickLabel defaulted).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun a(modifier: Modifier, color: Long, shape: Shape): c2.o_2 =
        c2.o_2(modifier.background(Color(color.toULong()), shape))

    @JvmStatic fun d(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, mask: Int): c2.o_2 =
        c2.o_2(modifier.clickable(if (mask and 1 != 0) true else enabled, if (mask and 2 != 0) null else onClickLabel) { onClick() })
}
