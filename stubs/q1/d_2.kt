// Stand-in for Compose runtime's top-level functions under their shrunk name: H = mutableFloatStateOf,
// U = updateChangedFlags, Q = Updater.set (static form: sets the value on the current node when it is new),
// R = snapshotFlow, E = the context's MonotonicFrameClock (n = withFrameNanos with the caller's continuation),
// J = mutableStateOf(value, policy).
package q1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object d_2 {
    @JvmStatic fun H(value: Float): v0_2 = object : v0_2, MutableFloatState by mutableFloatStateOf(value) {}

    @JvmStatic fun U(flags: Int): Int = o_2.updateChangedFlags(flags)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Q(setter: Function2<*, *, Unit>, value: Any?, composer: Composer) {
        // The locals map goes to the node unwrapped.
        val v = when (value) { is c1_2 -> value.real; is runtime.LocalValueMap -> value.real; else -> value }
        if (composer.inserting || composer.rememberedValue() != v) {
            composer.updateRememberedValue(v)
            composer.apply(v, setter as Function2<Any?, Any?, Unit>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun R(block: Any): kotlinx.coroutines.flow.Flow<Any?> =
        androidx.compose.runtime.snapshotFlow(block as () -> Any?)

    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun E(context: kotlin.coroutines.CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)

    class FrameClock(private val clock: androidx.compose.runtime.MonotonicFrameClock) {
        @Suppress("UNCHECKED_CAST")
        fun n(onFrame: Any, continuation: kotlin.coroutines.Continuation<*>): Any? =
            suspend { clock.withFrameNanos(onFrame as (Long) -> Any?) }
                .startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
    }

    @JvmStatic fun J(value: Any?, policy: androidx.compose.runtime.SnapshotMutationPolicy<Any?>): z0_2 =
        object : z0_2, androidx.compose.runtime.MutableState<Any?> by androidx.compose.runtime.mutableStateOf(value, policy) {}
}
