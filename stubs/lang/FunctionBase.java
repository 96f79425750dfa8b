// Stand-in for kotlin.jvm.internal.Lambda (the base of compiled lambdas, constructed with their arity) under a readable name.
package lang;

public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
