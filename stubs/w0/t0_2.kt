// Stand-in for Compose foundation's OverscrollEffect under its shrunk name: f = effectModifier.
package w0

import androidx.compose.ui.Modifier

interface t0_2 {
    fun f(): Modifier
}
