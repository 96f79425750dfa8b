// Stand-in for Compose foundation's LocalOverscrollConfiguration under its shrunk name: a. (The library's is
// experimental API; this one holds no configuration, so callers take the no-op overscroll.)
package w0

import androidx.compose.runtime.staticCompositionLocalOf

object s0_2 {
    @JvmField val a = staticCompositionLocalOf<Any?> { null }
}
