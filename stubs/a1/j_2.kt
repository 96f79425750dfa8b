// Stand-in for Compose foundation's Arrangement under its shrunk name: a = Start, c = Top.
package a1

import androidx.compose.foundation.layout.Arrangement

object j_2 {
    @JvmField val a = b_2(Arrangement.Start)
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
}
