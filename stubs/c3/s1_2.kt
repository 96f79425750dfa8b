// Stand-in for Compose UI's composition locals under their shrunk name: l = LocalLayoutDirection.
package c3

import androidx.compose.ui.platform.LocalLayoutDirection

object s1_2 {
    @JvmField val l = LocalLayoutDirection
}
