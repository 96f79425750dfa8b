// Stand-in for Compose runtime's StructuralEqualityPolicy under this name: INSTANCE = structuralEqualityPolicy().
package state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

class EqualityPolicy private constructor() {
    companion object {
        @JvmField val INSTANCE: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}
