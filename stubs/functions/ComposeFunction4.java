// Stand-in for kotlin.jvm.functions.Function4 under a readable name (the callers implement invoke).
package functions;

public interface ComposeFunction4 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
}
