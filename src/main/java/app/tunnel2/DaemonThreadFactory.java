/*
 * Makes daemon threads under one fixed name, so an idle executor worker does not keep the process
 * alive.
 */
package app.tunnel2;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "VantorLocalDns");
        thread.setDaemon(true);
        return thread;
    }
}
