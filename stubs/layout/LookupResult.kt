// Stand-in for Compose foundation's RowMeasurePolicy under a readable name (what layout.RowPolicies.rowMeasurePolicy
// gives): a MeasurePolicy handing on to the real one.
package layout

import androidx.compose.ui.layout.MeasurePolicy

class LookupResult(@JvmField val real: MeasurePolicy) : MeasurePolicy by real {
    override fun equals(other: Any?): Boolean = other is LookupResult && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
