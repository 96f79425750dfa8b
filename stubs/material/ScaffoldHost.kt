// Stand-in for material3's TopAppBar under a readable name: scaffold(title, modifier, navigationIcon, actions,
// expandedHeight, windowInsets, colors, composer, changed). The shrunk call carries no default mask, so its
// placeholders (null, 0) stand for the defaults.
package material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ScaffoldHost {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun scaffold(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float,
        windowInsets: WindowInsets?, colors: TopAppBarColors?, composer: q1.o_2, changed: Int,
    ) = y1.a_2.call(composer) {
        // An expandedHeight of exactly 0 is taken as the default height, so this stub cannot give
        // TopAppBar a zero expanded height as a direct call could.
        TopAppBar(
            title = y1.a_2.content<@Composable () -> Unit>(title),
            modifier = modifier ?: Modifier,
            navigationIcon = navigationIcon?.let { y1.a_2.content<@Composable () -> Unit>(it) } ?: {},
            actions = actions?.let { y1.a_2.content<@Composable RowScope.() -> Unit>(it) } ?: {},
            expandedHeight = if (expandedHeight == 0f) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors ?: TopAppBarDefaults.topAppBarColors(),
        )
    }
}
