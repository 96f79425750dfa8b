// Stand-in for Compose UI's Alignment.Horizontal under its shrunk name: an Alignment.Horizontal handing on to the real one.
package c2

import androidx.compose.ui.Alignment

class e_2(@JvmField val real: Alignment.Horizontal) : Alignment.Horizontal by real {
    override fun equals(other: Any?): Boolean = other is e_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
