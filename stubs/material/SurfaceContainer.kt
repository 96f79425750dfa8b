// Stand-in for material3's SingleChoiceSegmentedButtonRow under a readable name (WireUtil): render(modifier, space,
// content, composer, changed). The shrunk call carries no default mask, so its placeholders (null, 0) stand for the
// defaults. The content block is handed the row scope as Compose passes it (y1.a_2 wraps it as a1.w0_2).
package material

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SurfaceContainer {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun render(modifier: Modifier?, space: Float, content: Any, composer: compose.Composer, changed: Int) =
        y1.a_2.call(composer as q1.o_2) {
            SingleChoiceSegmentedButtonRow(
                modifier = modifier ?: Modifier,
                space = if (space == 0f) SegmentedButtonDefaults.BorderWidth else space.dp,
                content = content as @Composable SingleChoiceSegmentedButtonRowScope.() -> Unit,
            )
        }
}
