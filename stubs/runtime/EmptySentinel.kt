// Stand-in for Compose runtime's Composer.Empty (what rememberedValue gives for an empty slot) under a readable name.
package runtime

import androidx.compose.runtime.Composer

object EmptySentinel {
    @JvmField val VALUE: Any = Composer.Empty
}
