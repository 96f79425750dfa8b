// Stand-in for Compose UI's Modifier under its shrunk name: a Modifier handing on to the real one it holds.
package c2

import androidx.compose.ui.Modifier

open class o_2(@JvmField val real: Modifier) : Modifier by real {
    override fun equals(other: Any?): Boolean = other is o_2 && other.real == real
    override fun hashCode(): Int = real.hashCode()
    override fun toString(): String = real.toString()
}
