// Stand-in for Compose UI's Modifier.Companion (the empty modifier) under a readable name.
package ui

import androidx.compose.ui.Modifier

class EmptyModifier private constructor() : c2.o_2(Modifier) {
    companion object {
        @JvmField val INSTANCE = EmptyModifier()
    }
}
