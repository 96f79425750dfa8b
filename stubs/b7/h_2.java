// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (a bound function reference) under its shrunk name, built as
// (arity, receiver, owner, name, signature, flags, kind): L = the bound receiver.
package b7;

public abstract class h_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object L;

    public h_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.L = receiver;
    }
}
