// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under a readable name: the collector's scope
// (cancellation future), result (the future handed out) and tag.
package eval;

public final class EvalContext {
    public ValueMap scope;
    public EvalResult result;
    public Object tag;
}
