// Stand-in for Compose foundation's Arrangement under a readable name: TOP, START.
package foundation

import androidx.compose.foundation.layout.Arrangement

object Arrangements {
    @JvmField val TOP = VerticalArrangement(Arrangement.Top)
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
}
