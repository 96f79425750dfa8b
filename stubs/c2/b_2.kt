// Stand-in for Compose UI's Alignment.Companion under its shrunk name: U = CenterVertically, V = Start.
package c2

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField val U = f_2(Alignment.CenterVertically)
    @JvmField val V: Alignment.Horizontal = Alignment.Start
}
