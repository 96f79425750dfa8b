// Stand-in for kotlin.jvm.functions.Function2 under a readable name (the callers implement invoke).
package functions;

public interface ComposeFunction2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
