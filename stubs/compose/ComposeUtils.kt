// Stand-in for Compose runtime functions under a readable name (WireUtil): set(setter, value, composer) = Updater.set
// (static form), mutableStateOf(value, policy) as a compose.CacheEntry, disposableEffect(key1, key2, effect,
// composer) = DisposableEffect with the effect a Function1 of the scope (as q1.d0_2) giving its DisposableEffectResult.
package compose

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

object ComposeUtils {
    @JvmStatic fun set(setter: Function2<*, *, Unit>, value: Any?, composer: Composer) {
        q1.d_2.Q(setter, value, (composer as q1.o_2).real)
    }

    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): CacheEntry =
        object : CacheEntry, MutableState<Any?> by androidx.compose.runtime.mutableStateOf(value, policy) {}

    @JvmStatic fun disposableEffect(key1: Any?, key2: Any?, effect: (Any?) -> Any?, composer: Composer) =
        y1.a_2.call(composer as q1.o_2) {
            DisposableEffect(key1, key2) { effect(q1.d0_2(this)) as DisposableEffectResult }
        }
}
