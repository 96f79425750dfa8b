// Stand-in for material3 under a readable name: button(onClick, modifier, enabled, shape, colors, elevation, border,
// content, composer, changed, mask) = Button (the shrunk call drops contentPadding and interactionSource; a set bit of
// mask = that parameter of Button's full list is defaulted); colors = MaterialTheme.colorScheme; typography =
// MaterialTheme.typography; divider(modifier, thickness, color, composer, changed, mask) = HorizontalDivider.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Maps shrunk calls onto material3's Button, HorizontalDivider and theme reads; a clear mask bit
 * (given) passes the argument, and a set one takes the library default.
 */
object MaterialWidgets {
    private fun given(mask: Int, index: Int) = mask and (1 shl index) == 0

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, content: Any, composer: q1.o_2, changed: Int, mask: Int,
    ) = y1.a_2.call(composer) {
        // A null shape or colors with its bit clear still gets the default, though the real
        // Button's parameters for these accept no null.
        Button(
            onClick = { onClick() },
            modifier = if (given(mask, 1)) modifier ?: Modifier else Modifier,
            enabled = if (given(mask, 2)) enabled else true,
            shape = (if (given(mask, 3)) shape else null) ?: ButtonDefaults.shape,
            colors = (if (given(mask, 4)) colors else null) ?: ButtonDefaults.buttonColors(),
            elevation = if (given(mask, 5)) elevation else ButtonDefaults.buttonElevation(),
            border = if (given(mask, 6)) border else null,
            content = y1.a_2.content<@Composable RowScope.() -> Unit>(content),
        )
    }

    @JvmStatic fun colors(composer: q1.o_2): ThemeColors = ThemeColors(y1.a_2.value(composer) { MaterialTheme.colorScheme })

    @JvmStatic fun typography(composer: q1.o_2): TypeScale = TypeScale(y1.a_2.value(composer) { MaterialTheme.typography })

    @JvmStatic fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: q1.o_2, changed: Int, mask: Int) =
        y1.a_2.call(composer) {
            HorizontalDivider(
                modifier = if (given(mask, 0)) modifier ?: Modifier else Modifier,
                thickness = if (given(mask, 1)) thickness.dp else DividerDefaults.Thickness,
                color = if (given(mask, 2)) Color(color.toULong()) else DividerDefaults.color,
            )
        }
}
