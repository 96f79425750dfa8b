package app.tunnel2;

import java.util.List;

/**
 * With kind 0 it resolves the host with both flags true. Any other kind rewrites outbounds for the
 * host with o6.v_2.K. A failure in either is caught and handed to d7.a_2.createFailure.
 */
public final class ReloadTask implements Runnable {
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                List list = NetworkHelper.defaultServers;
                try {
                    NetworkHelper.resolveHost(this.host, null, true, true);
                    break;
                } catch (Throwable th) {
                    d7.a_2.createFailure(th);
                    break;
                }
            }
            default: {
                List list = NetworkHelper.defaultServers;
                try {
                    NetworkHelper.prewarmDom(this.host, o6.v_2.K, null);
                    break;
                } catch (Throwable th2) {
                    d7.a_2.createFailure(th2);
                    break;
                }
            }
        }
    }

    public final String host;

    public final int kind;

    public ReloadTask(int kind, String host) {
        this.kind = kind;
        this.host = host;
    }
}
