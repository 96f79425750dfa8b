// Stand-in for Compose foundation's columnMeasurePolicy under its shrunk name: a(arrangement, alignment, composer, changed).
package a1;

public final class u_2 {
    public static w_2 a(androidx.compose.foundation.layout.Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, q1.o_2 composer, int changed) {
        w_2 policy = new w_2(androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.sync();
        return policy;
    }
}
