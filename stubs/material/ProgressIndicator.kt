// Stand-in for material3's indeterminate CircularProgressIndicator under a readable name: render(modifier, color,
// strokeWidth, trackColor, strokeCap, composer, changed, mask); a set bit of mask (1 modifier, 2 color, 4 strokeWidth,
// 8 trackColor, 16 strokeCap) means that parameter is defaulted.
package material

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object ProgressIndicator {
    @JvmStatic fun render(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: q1.o_2, changed: Int, mask: Int,
    ) = y1.a_2.call(composer) {
        CircularProgressIndicator(
            modifier = if (mask and 1 == 0) modifier ?: Modifier else Modifier,
            color = if (mask and 2 == 0) Color(color.toULong()) else ProgressIndicatorDefaults.circularColor,
            strokeWidth = if (mask and 4 == 0) strokeWidth.dp else ProgressIndicatorDefaults.CircularStrokeWidth,
            trackColor = if (mask and 8 == 0) Color(trackColor.toULong()) else ProgressIndicatorDefaults.circularIndeterminateTrackColor,
            strokeCap = if (mask and 16 == 0) strokeCap(strokeCap) else ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
        )
    }

    private fun strokeCap(value: Int): StrokeCap = when (value) {
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }
}
