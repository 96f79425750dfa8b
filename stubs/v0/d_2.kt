// Stand-in for Compose animation-core's top-level functions under their shrunk name: a = Animatable(initialValue),
// l(durationMillis, mask, easing) = tween (the delay left at its default), i = the context's duration scale (its
// MotionDurationScale, else 1).
package v0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.CoroutineContext

object d_2 {
    @JvmStatic fun a(initialValue: Float): c_2 = c_2(Animatable(initialValue))

    @JvmStatic fun l(durationMillis: Int, mask: Int, easing: Easing): h_2 = h_2(tween<Float>(durationMillis, easing = easing))

    @JvmStatic fun i(context: CoroutineContext): Float {
        val scale = context[MotionDurationScale]?.scaleFactor ?: 1f
        check(scale >= 0f)
        return scale
    }
}
