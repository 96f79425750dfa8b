// Stand-in for Compose foundation's LazySaveableStateHolder saver's save half under its shrunk name: L
// (SaverScope, holder) -> the holder's saved map.
package c1

import androidx.compose.runtime.saveable.SaverScope

object h0_2 {
    @JvmField val L: (SaverScope, i0_2) -> Any? = { _, holder -> holder.performSave() }
}
