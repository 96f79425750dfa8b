// Stand-in for Compose UI's MeasurePolicy under its shrunk name: a MeasurePolicy handing on to the real one.
package z2

import androidx.compose.ui.layout.MeasurePolicy

class d0_2(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is d0_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
