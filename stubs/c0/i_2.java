// Stand-in for CameraX's DirectExecutor under its shrunk name: M = the shared instance.
package c0;

import java.util.concurrent.Executor;

public final class i_2 implements Executor {
    /**
     * Nothing in this class sets M, whereas CameraX's getInstance returns a ready shared instance.
     */
    public static i_2 M;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
