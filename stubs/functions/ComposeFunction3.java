// Stand-in for kotlin.jvm.functions.Function3 under a readable name (the callers implement invoke).
package functions;

public interface ComposeFunction3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
