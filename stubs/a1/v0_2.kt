// Stand-in for Compose foundation's RowMeasurePolicy (the type rowMeasurePolicy gives) under its shrunk or readable name: a MeasurePolicy handing on to the real one.
package a1

import androidx.compose.ui.layout.MeasurePolicy

class v0_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is v0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
