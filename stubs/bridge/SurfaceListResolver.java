// Stand-in for the resolver of CameraX's DeferrableSurfaces.surfaceListWithTimeout under a readable name (CameraX is not
// served): attach completes the collector with the surfaces of the timed list future once it is done.
package bridge;

public final class SurfaceListResolver implements eval.EvalFunction {
    private final eval.EvalResult listFuture;
    private final java.util.concurrent.Executor executor;
    private final java.util.ArrayList resolvers;

    public SurfaceListResolver(eval.EvalResult listFuture, java.util.concurrent.Executor executor, java.util.ArrayList resolvers) {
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
