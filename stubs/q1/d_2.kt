// Stand-in for Compose runtime's top-level functions under their shrunk name: H = mutableFloatStateOf.
package q1

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

object d_2 {
    @JvmStatic fun H(value: Float): v0_2 = object : v0_2, MutableFloatState by mutableFloatStateOf(value) {}
}
