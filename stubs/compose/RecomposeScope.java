// Stand-in for Compose runtime's ScopeUpdateScope (what endRestartGroup gives) under a readable name. Its callers assign
// the restart lambda to the field updateScope; the real scope is handed a block that runs that field's lambda (a
// Function2 of composer and changed flags) on recomposition, with the composer wrapped as runtime.SlotComposer (as the
// readable-name callers cast it). updateScope(block), Compose's own call, hands the block the plain adapter (q1.o_2.of).
package compose;

import androidx.compose.runtime.ScopeUpdateScope;

public final class RecomposeScope implements ScopeUpdateScope {
    public Object updateScope;

    private final ScopeUpdateScope real;

    public RecomposeScope(ScopeUpdateScope real) {
        this.real = real;
        real.updateScope((c, changed) -> {
            if (updateScope != null) {
                ((kotlin.jvm.functions.Function2) updateScope).invoke(runtime.SlotComposer.of(c), changed);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public void updateScope(kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> block) {
        updateScope = (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> block.invoke(q1.o_2.of(((q1.o_2) c).real), (Integer) changed);
    }
}
