// Stand-in for CameraX's HighPriorityExecutor under its shrunk name: K = the shared instance.
package c0;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 implements Executor {
    /**
     * Nothing in this class sets K, whereas CameraX's getInstance creates the shared executor on
     * first call.
     */
    public static a_2 K;
    private final ExecutorService pool = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }
}
