// Stand-in for Compose runtime's Composer.Empty under a readable name (WireUtil): empty is what runtime.SlotComposer's
// rememberedValue gives for an empty slot.
package compose;

public final class ComposerKeys {
    public static final ComposeMarker empty = (ComposeMarker) runtime.ComposerEmpty.marker;
}
