// Stand-in for Compose foundation's NoOpOverscrollEffect under its shrunk name: M.
package w0

import androidx.compose.ui.Modifier

object q0_2 {
    @JvmField val M: t0_2 = object : t0_2 {
        override fun f(): Modifier = Modifier
    }
}
