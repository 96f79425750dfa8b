// Stand-in for Guava's ListenableFuture (CameraX's ProcessCameraProvider.getInstance result) under its shrunk name:
// an already completed future; get = its value, addListener runs the listener on the executor.
package d0;

import java.util.concurrent.Executor;

public final class b_2 {
    private final Object value;

    public b_2(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }
}
