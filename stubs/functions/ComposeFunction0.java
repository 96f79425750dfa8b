// Stand-in for kotlin.jvm.functions.Function0 under a readable name (the callers implement invoke).
package functions;

public interface ComposeFunction0 extends kotlin.jvm.functions.Function0<Object> {
}
