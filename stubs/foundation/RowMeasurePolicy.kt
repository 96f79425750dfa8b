// Stand-in for Compose foundation's RowMeasurePolicy (the type rowMeasurePolicy gives) under its shrunk or readable name: a MeasurePolicy handing on to the real one.
package foundation

import androidx.compose.ui.layout.MeasurePolicy

class RowMeasurePolicy(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is RowMeasurePolicy && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
