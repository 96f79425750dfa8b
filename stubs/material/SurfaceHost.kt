// Stand-in for material3's IconButton under a readable name: surface(onClick, modifier, enabled, colors, content,
// composer, changed). The shrunk call carries no default mask, so its placeholders (null, false) stand for the
// defaults: the button is enabled.
package material

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object SurfaceHost {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun surface(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, content: Any,
        composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) {
        IconButton(
            onClick = { onClick() },
            modifier = modifier ?: Modifier,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
            content = content as @Composable () -> Unit,
        )
    }
}
