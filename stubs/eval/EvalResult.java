// Stand-in for androidx.concurrent's CallbackToFutureAdapter.SafeFuture under a readable name: delegate = the future.
package eval;

public final class EvalResult {
    public final androidx.concurrent.futures.ResolvableFuture<Object> delegate = androidx.concurrent.futures.ResolvableFuture.create();
    public final EvalContext context;

    public EvalResult(EvalContext context) {
        this.context = context;
    }
}
