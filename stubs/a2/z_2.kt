// Stand-in for a merged Compose lambda class under its shrunk name; kind 9 = LazySaveableStateHolder's factory
// (a holder over the parent registry).
package a2

import androidx.compose.runtime.saveable.SaveableStateRegistry

class z_2(private val kind: Int, private val arg: Any?) : () -> c1.i0_2 {
    override fun invoke(): c1.i0_2 = c1.i0_2(arg as SaveableStateRegistry?)
}
