// Stand-in for kotlin.jvm.functions.Function2 under a readable name (WireUtil's coroutine starters): a kind of
// functions.ComposeFunction2.
package functions;

public interface ContinuationTransform extends ComposeFunction2 {
}
