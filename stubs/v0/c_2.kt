// Stand-in for Compose animation-core's Animatable (final) under its shrunk name: the Animatable it wraps; e = its value
// as a State, d = targetValue, c(animatable, target, spec, initialVelocity, continuation, mask) = animateTo with the
// caller's continuation (initialVelocity and the end block left at their defaults, as mask 12 says).
package v0

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
class c_2(animatable: Animatable<*, *>) {
    @JvmField val animatable = animatable as Animatable<Any?, AnimationVector>

    val e: State<Any?> get() = animatable.asState()

    fun d(): Any? = animatable.targetValue

    companion object {
        @JvmStatic fun c(state: c_2, target: Any?, spec: h_2, initialVelocity: Any?, continuation: Continuation<*>, mask: Int): Any? =
            suspend { state.animatable.animateTo(target, spec.spec as AnimationSpec<Any?>) }
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
