// Stand-in for Compose runtime's Composer.Empty under its shrunk name: a, what the composer adapter's G
// (rememberedValue) gives for an empty slot.
package q1;

public final class l_2 {
    /**
     * This is a separate object from Compose's Composer.Empty, so an identity test between the two
     * is false.
     */
    public static final n0_2 a = new n0_2() {
        @Override
        public String toString() {
            return "Empty";
        }
    };
}
