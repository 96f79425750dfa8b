// Stand-in for Compose runtime's Composer under a readable name (WireUtil): the base of the composer adapter (q1.o_2,
// runtime.Composer), with the readable members its callers use: changedBoolean, isSkipping, currentLocalMap,
// end(isNode), consume of a wrapped local, endRestartGroup giving a RecomposeScope, and the fields inserting and
// compoundKeyHash (the adapter keeps them in step after each call).
package compose;

public abstract class Composer implements androidx.compose.runtime.Composer {
    public boolean inserting;
    public int compoundKeyHash;

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public boolean isSkipping() {
        return getSkipping();
    }

    public CompositionLocalMap currentLocalMap() {
        return new runtime.LocalValueMap(getCurrentCompositionLocalMap());
    }

    /** Ends a node (isNode) or a replace group. */
    public void end(boolean isNode) {
        if (isNode) endNode(); else endReplaceGroup();
    }

    public Object consume(q1.c2_2 local) {
        return local.read(this);
    }

    @Override
    public abstract RecomposeScope endRestartGroup();
}
