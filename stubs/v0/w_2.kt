// Stand-in for Compose animation-core's easing constants under their shrunk name: a = FastOutSlowInEasing,
// c = LinearEasing.
package v0

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing

object w_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val c: Easing = LinearEasing
}
