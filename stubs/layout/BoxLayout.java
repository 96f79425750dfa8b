// Stand-in for Compose foundation's rowMeasurePolicy under a readable name: box(arrangement, alignment, composer,
// changed) is the measure policy of a Row (its callers draw a row with it).
package layout;

public final class BoxLayout {
    public static BoxPolicy box(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, q1.o_2 composer, int changed) {
        BoxPolicy policy = new BoxPolicy(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.sync();
        return policy;
    }
}
