// Stand-in for the resolver of CameraX's DeferrableSurfaces.surfaceListWithTimeout under a readable name (CameraX is not
// served): attach completes the collector with the surfaces of the timed list future once it is done.
package bridge;

public final class RewrittenSubscription implements eval.EvalFunction {
    private final eval.EvalResult listFuture;
    private final resources.ProxyProbe executor;
    private final java.util.ArrayList resolvers;

    public RewrittenSubscription(eval.EvalResult listFuture, resources.ProxyProbe executor, java.util.ArrayList resolvers) {
        this.listFuture = listFuture;
        this.executor = executor;
        this.resolvers = resolvers;
    }

    @Override
    public Object attach(eval.EvalContext ctx) {
        listFuture.delegate.addListener(() -> {
            try {
                ctx.result.delegate.set(listFuture.delegate.get());
            } catch (Exception e) {
                ctx.result.delegate.setException(e);
            }
        }, executor);
        return "surfaceList[" + resolvers + "]";
    }
}
