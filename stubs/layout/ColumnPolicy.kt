// Stand-in for Compose foundation's ColumnMeasurePolicy under a readable name: a MeasurePolicy handing on to the real one.
package layout

import androidx.compose.ui.layout.MeasurePolicy

class ColumnPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is ColumnPolicy && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
