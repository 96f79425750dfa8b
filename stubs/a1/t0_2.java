// Stand-in for Compose foundation's rowMeasurePolicy under its shrunk name: a(arrangement, alignment, composer, changed).
package a1;

public final class t0_2 {
    public static v0_2 a(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, q1.o_2 composer, int changed) {
        v0_2 policy = new v0_2(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, composer.real, changed));
        composer.sync();
        return policy;
    }
}
