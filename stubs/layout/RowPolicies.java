// Stand-in for Compose foundation's rowMeasurePolicy under a readable name (WireUtil): rowMeasurePolicy(arrangement,
// alignment, composer, changed).
package layout;

public final class RowPolicies {
    public static LookupResult rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, compose.Composer composer, int changed) {
        q1.o_2 adapter = (q1.o_2) composer;
        LookupResult policy = new LookupResult(androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangement, alignment, adapter.real, changed));
        adapter.sync();
        return policy;
    }
}
