// Stand-in for Compose foundation-layout's RowScope under its shrunk name: a RowScope handing on to the real one
// (y1.a_2 wraps the scope Compose passes to row content).
package a1

import androidx.compose.foundation.layout.RowScope

class w0_2(@JvmField val real: RowScope) : RowScope by real
