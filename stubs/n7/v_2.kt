// Stand-in for kotlinx.coroutines' SharingStarted.Companion under its shrunk name: a = Eagerly, b = Lazily.
package n7

import kotlinx.coroutines.flow.SharingStarted

object v_2 {
    @JvmField val a: y_2 = SharingStarted.Eagerly
    @JvmField val b: y_2 = SharingStarted.Lazily
}
