// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Completer under its shrunk name (the tree's copy is
// eval.EvalContext): a = set, b = setException, on the future that the context hands out.
package b4;

public final class i_2 {
    public final eval.EvalContext context;

    public i_2(eval.EvalContext context) {
        this.context = context;
    }

    public boolean a(Object value) {
        return context.result.delegate.set(value);
    }

    public boolean b(Throwable error) {
        return context.result.delegate.setException(error);
    }
}
