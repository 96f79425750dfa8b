// Stand-in for Compose foundation's LazySaveableStateHolder saver's restore half under its shrunk name:
// (parentRegistry, kind) -> a holder over the restored map.
package c1

import androidx.compose.runtime.saveable.SaveableStateRegistry

@Suppress("UNCHECKED_CAST")
class g0_2(private val parent: SaveableStateRegistry?, private val kind: Int) : (Any) -> i0_2 {
    override fun invoke(saved: Any): i0_2 = i0_2(parent, saved as Map<String, List<Any?>>)
}
