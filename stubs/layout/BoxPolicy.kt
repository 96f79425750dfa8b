// Stand-in for Compose foundation's RowMeasurePolicy under a readable name (what layout.BoxLayout.box gives): a
// MeasurePolicy handing on to the real one.
package layout

import androidx.compose.ui.layout.MeasurePolicy

class BoxPolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is BoxPolicy && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
