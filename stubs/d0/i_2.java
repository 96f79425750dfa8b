// Stand-in for CameraX's FutureChain (CameraX is not served) under its shrunk name: d = from (the tree's future
// eval.EvalResult), a = addListener.
package d0;

import java.util.concurrent.Executor;

public final class i_2 {
    private final com.google.common.util.concurrent.ListenableFuture<Object> future;

    private i_2(com.google.common.util.concurrent.ListenableFuture<Object> future) {
        this.future = future;
    }

    public static i_2 d(eval.EvalResult result) {
        return new i_2(result.delegate);
    }

    public void a(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }
}
