// Stand-in for material3's Surface (not clickable) under a readable name: render(modifier, shape, color, contentColor,
// tonalElevation, shadowElevation, content, composer, changed, mask); the shrunk call drops border; a set bit of mask
// (1 modifier, 2 shape, 4 color, 8 contentColor, 16 tonalElevation, 32 shadowElevation, 64 border) = defaulted.
package material

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object SurfaceBox {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun render(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: q1.o_2, changed: Int, mask: Int,
    ) = y1.a_2.call(composer) {
        val surfaceColor = if (mask and 4 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.surface
        Surface(
            modifier = if (mask and 1 == 0) modifier ?: Modifier else Modifier,
            shape = if (mask and 2 == 0) shape ?: RectangleShape else RectangleShape,
            color = surfaceColor,
            contentColor = if (mask and 8 == 0) Color(contentColor.toULong()) else contentColorFor(surfaceColor),
            tonalElevation = if (mask and 16 == 0) tonalElevation.dp else 0.dp,
            shadowElevation = if (mask and 32 == 0) shadowElevation.dp else 0.dp,
            content = y1.a_2.content<@Composable () -> Unit>(content),
        )
    }
}
