// Stand-in for Compose runtime's Updater.set (static form) under a readable name: update(setter, value, composer)
// applies the setter to the current node when the value is new; mutableStateOf gives a runtime.CacheEntry.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy

object ComposeUtils {
    @JvmStatic fun update(setter: Function2<*, *, Unit>, value: Any?, composer: androidx.compose.runtime.Composer) {
        q1.d_2.Q(setter, value, composer)
    }

    @JvmStatic fun mutableStateOf(value: Any?): CacheEntry =
        object : CacheEntry, MutableState<Any?> by mutableStateOf(value, structuralEqualityPolicy()) {}
}
