// Stand-in for Compose foundation's Arrangement.Vertical under a readable name: one handing on to the real one.
package foundation

import androidx.compose.foundation.layout.Arrangement

class VerticalArrangement(@JvmField val real: Arrangement.Vertical) : Arrangement.Vertical by real
