// Stand-in for Compose foundation's AndroidEdgeEffectOverscrollEffect (internal in the library) under its shrunk
// name: built from the context and the configuration; its effect modifier adds nothing.
package w0

import android.content.Context
import androidx.compose.ui.Modifier

class e_2(val context: Context, val configuration: Any) : t0_2 {
    /**
     * Compose's version draws the edge glow or stretch through this modifier instead.
     */
    override fun f(): Modifier = Modifier
}
