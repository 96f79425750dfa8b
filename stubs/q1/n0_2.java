// Stand-in for the type of Compose runtime's Composer.Empty under its shrunk name; its static P =
// structuralEqualityPolicy().
package q1;

public interface n0_2 {
    androidx.compose.runtime.SnapshotMutationPolicy<Object> P = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
}
