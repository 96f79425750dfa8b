// Stand-in for Compose runtime's Composer.Empty under a readable name: marker is what runtime.SlotComposer's
// rememberedValue gives for an empty slot (the same object as compose.ComposerKeys.empty).
package runtime;

public final class ComposerEmpty {
    /**
     * This is a new object, not Compose's Composer.Empty, so identity tests against Compose's
     * marker fail.
     */
    public static final EmptyMarker marker = new Marker();

    static final class Marker implements EmptyMarker, compose.ComposeMarker {
        @Override
        public String toString() {
            return "Empty";
        }
    }
}
