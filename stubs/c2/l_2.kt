// Stand-in for Compose UI's Modifier.Companion (the empty modifier) under its shrunk name: a = the companion.
package c2

import androidx.compose.ui.Modifier

class l_2 private constructor() : o_2(Modifier) {
    companion object {
        @JvmField val a = l_2()
    }
}
