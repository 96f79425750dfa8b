// Stand-in for Compose UI's Alignment under its shrunk name: an Alignment handing on to the real one.
package c2

import androidx.compose.ui.Alignment

class g_2(@JvmField val real: Alignment) : Alignment by real {
    override fun equals(other: Any?): Boolean = other is g_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
