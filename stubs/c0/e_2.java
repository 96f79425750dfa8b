// Stand-in for CameraX's HandlerScheduledExecutorService under its shrunk name: runs commands on its Handler.
package c0;

import android.os.Handler;
import java.util.concurrent.Executor;

public final class e_2 implements Executor {
    public final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // post's false result, from a quitting looper, is ignored here; CameraX's execute throws
        // RejectedExecutionException then.
        handler.post(command);
    }
}
