// Stand-in for Compose UI's Alignment.Companion under its shrunk name: O = Center, Q = BottomCenter, T = Top,
// U = CenterVertically, V = Start, W = CenterHorizontally.
package c2

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val O = g_2(Alignment.Center)
    @JvmField val Q = g_2(Alignment.BottomCenter)
    @JvmField val T = f_2(Alignment.Top)
    @JvmField val U = f_2(Alignment.CenterVertically)
    @JvmField val V: Alignment.Horizontal = Alignment.Start
    @JvmField val W = e_2(Alignment.CenterHorizontally)
}
