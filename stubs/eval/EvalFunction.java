// Stand-in for androidx.concurrent's CallbackToFutureAdapter.Resolver under a readable name: attach = attachCompleter.
package eval;

public interface EvalFunction {
    Object attach(EvalContext ctx) throws Exception;
}
