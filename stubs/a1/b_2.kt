// Stand-in for Compose foundation's Arrangement.Horizontal under its shrunk name: one handing on to the real one.
package a1

import androidx.compose.foundation.layout.Arrangement

class b_2(@JvmField val real: Arrangement.Horizontal) : Arrangement.Horizontal by real
