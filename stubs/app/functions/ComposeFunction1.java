// Stand-in for kotlin's Function1 under this name, raw (as the function references on kotlin.jvm.internal.FunctionReferenceImpl need it).
package app.functions;

public interface ComposeFunction1 extends kotlin.jvm.functions.Function1 {
}
