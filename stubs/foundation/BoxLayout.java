// Stand-in for Compose foundation's maybeCachedBoxMeasurePolicy (the measure policy of a Box) under a readable name.
package foundation;

public final class BoxLayout {
    public static androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy(androidx.compose.ui.Alignment alignment, boolean propagateMinConstraints) {
        return androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
