// Stand-in for Compose foundation's RoundedCornerShape(dp) under its shrunk name: a(radius).
package f1

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object e_2 {
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
