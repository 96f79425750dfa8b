// Stand-in for kotlin.jvm.internal.FunctionReferenceImpl (an unbound function reference) under this name.
package app.runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class MethodReference extends FunctionReferenceImpl {
    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
