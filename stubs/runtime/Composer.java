// Stand-in for Compose runtime's Composer under a readable name: the same adapter as q1.o_2 with readable members
// (skipping, end(isNode), currentLocalMap, changedInt, consume of a wrapped local) and the fields inserting and
// compoundKeyHash, kept in step after each call.
package runtime;

public class Composer extends q1.o_2 {
    public boolean inserting;
    public int compoundKeyHash;

    public Composer(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void sync() {
        super.sync();
        inserting = real.getInserting();
        compoundKeyHash = real.getCompoundKeyHash();
    }

    public boolean skipping() {
        return real.getSkipping();
    }

    public void end(boolean isNode) {
        p(isNode);
    }

    public boolean changedInt(int value) {
        return real.changed(value);
    }

    public LocalValueMap currentLocalMap() {
        return new LocalValueMap(real.getCurrentCompositionLocalMap());
    }

    public Object consume(q1.c2_2 local) {
        return local.read(real);
    }
}
