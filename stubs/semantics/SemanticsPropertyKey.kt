// Stand-in for Compose UI's SemanticsPropertyKey under a readable name: a key handing on to the real one (equal when
// the real keys are).
package semantics

class SemanticsPropertyKey(@JvmField val real: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) {
    override fun equals(other: Any?): Boolean = other is SemanticsPropertyKey && other.real == real
    override fun hashCode(): Int = real.hashCode()
}
