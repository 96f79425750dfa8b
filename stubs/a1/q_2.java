// Stand-in for Compose foundation's maybeCachedBoxMeasurePolicy (a Box's measure policy) under its shrunk name: e.
package a1;

public final class q_2 {
    public static z2.d0_2 e(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return new z2.d0_2(foundation.BoxLayout.boxMeasurePolicy(alignment, propagateMinConstraints));
    }
}
