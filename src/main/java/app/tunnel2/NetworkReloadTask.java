package app.tunnel2;

import android.net.Network;

import java.util.List;

public final class NetworkReloadTask implements Runnable {
    public final int kind;
    public final String host;
    public final Network network;
    public final boolean enabled;

    public NetworkReloadTask(String host, Network network, boolean enabled, int kind) {
        this.kind = kind;
        this.host = host;
        this.network = network;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        // Both branches make the same resolveHost call with the host, network, enabled flag and
        // true, so kind has no effect. Failures are caught and handed to d7.a_2.createFailure.
        switch (this.kind) {
            case 1:
                List list = NetworkHelper.defaultServers;
                try {
                    NetworkHelper.resolveHost(this.host, this.network, this.enabled, true);
                    break;
                } catch (Throwable th) {
                    d7.a_2.createFailure(th);
                    break;
                }
            default:
                List list2 = NetworkHelper.defaultServers;
                try {
                    NetworkHelper.resolveHost(this.host, this.network, this.enabled, true);
                    break;
                } catch (Throwable th2) {
                    d7.a_2.createFailure(th2);
                    break;
                }
        }
    }
}
