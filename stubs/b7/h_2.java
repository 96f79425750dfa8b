// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference) under its shrunk name: L = the bound receiver.
package b7;

import kotlin.jvm.internal.FunctionReferenceImpl;

public class h_2 extends FunctionReferenceImpl {
    public final Object L;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int unused, int flags) {
        super(arity, receiver, owner, name, signature, flags);
        this.L = receiver;
    }
}
