/*
 * Runs one of two lookups as a Callable, chosen by kind. Kind 0 invokes the a7.a_2 held in second
 * and pairs the DnsProvider in first with the IPv4 entries NetworkHelper.filterIpv4 keeps from its
 * result. Any other kind returns NetworkHelper.queryProviders for a host string and a Network,
 * which may be null.
 */
package app.tunnel2;

import kotlin.Pair;
import android.net.Network;

import java.util.List;
import java.util.concurrent.Callable;

public final class ResolveCallable implements Callable {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The constructor order is first, kind, second, unlike the field order.
     */
    public ResolveCallable(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() throws InterruptedException {
        switch (this.kind) {
            case 0: {
                DnsProvider dnsProvider = (DnsProvider) this.first;
                a7.a_2 supplier = (a7.a_2) this.second;
                List list = NetworkHelper.defaultServers;
                return new Pair(dnsProvider, NetworkHelper.filterIpv4((List) supplier.invoke()));
            }
            default: {
                String str = (String) this.first;
                Network network = (Network) this.second;
                List list = NetworkHelper.defaultServers;
                return NetworkHelper.queryProviders(str, network);
            }
        }
    }
}
