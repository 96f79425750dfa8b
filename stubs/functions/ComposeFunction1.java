// Stand-in for kotlin.jvm.functions.Function1 under a readable name (the callers implement invoke).
package functions;

public interface ComposeFunction1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
