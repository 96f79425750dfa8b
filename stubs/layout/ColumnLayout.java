// Stand-in for Compose foundation's columnMeasurePolicy under a readable name: measurePolicy(arrangement, alignment,
// composer, changed).
package layout;

public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, q1.o_2 composer, int changed) {
        ColumnPolicy policy = new ColumnPolicy(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.sync();
        return policy;
    }
}
