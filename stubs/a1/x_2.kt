// Stand-in for Compose foundation-layout's ColumnScope under its shrunk name: a ColumnScope handing on to the real one
// (y1.a_2 wraps the scope Compose passes to column content).
package a1

import androidx.compose.foundation.layout.ColumnScope

class x_2(@JvmField val real: ColumnScope) : ColumnScope by real
