// Stand-in for CameraX's IoExecutor under its shrunk name: M = the shared instance (a cached thread pool).
package c0;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class g_2 implements Executor {
    /**
     * Nothing in this class sets M, whereas CameraX's getInstance creates the shared executor on
     * first call.
     */
    public static g_2 M;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
