// Stand-in for the type of Compose runtime's Composer.Empty under a readable name (WireUtil), with structuralPolicy =
// structuralEqualityPolicy().
package compose;

public interface ComposeMarker {
    androidx.compose.runtime.SnapshotMutationPolicy<Object> structuralPolicy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}
