// Stand-in for Compose runtime's mutableStateOf(value, policy) under this name.
package state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object StateFactory {
    @JvmStatic fun create(value: Any?, policy: SnapshotMutationPolicy<Any?>): ObservableState = mutableStateOf(value, policy)
}
