/*
 * Looks up the IPv4 addresses of one host in one of two ways, chosen by kind. Kind 0 queries each
 * DohEndpoint in NetworkHelper.defaultServers in turn and wraps the first non-empty IPv4 answer in
 * a RaceResult. Any other kind asks the platform resolver through InetAddress.getAllByName and
 * returns a plain list of textual IPv4 addresses.
 */
package app.tunnel2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DnsLookupCallable implements Callable {
    public final int kind;
    public final String host;

    public DnsLookupCallable(int kind, String host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object call() throws UnknownHostException {
        switch (this.kind) {
            case 0: {
                List list = NetworkHelper.defaultServers;
                // Endpoints are tried in list order. The first that yields at least one IPv4
                // address wins. A thrown error, an n6.Failure result or an empty answer moves on to
                // the next endpoint.
                for (Object entry : NetworkHelper.defaultServers) {
                    // Each defaultServers entry must be a Pair whose second value is a
                    // DohEndpoint; its first value is not read.
                    DohEndpoint endpoint = (DohEndpoint) ((Pair) entry).getSecond();
                    Object queryResult;
                    try {
                        queryResult = NetworkHelper.queryDoh(endpoint, this.host);
                    } catch (Throwable th) {
                        queryResult = d7.a_2.createFailure(th);
                    }
                    List list2 = o6.t_2.K;
                    if (queryResult instanceof n6.Failure) {
                        queryResult = null;
                    }
                    List list3 = (List) queryResult;
                    if (list3 != null) {
                        list2 = list3;
                    }
                    ArrayList arrayListFilterIpv4 = NetworkHelper.filterIpv4(list2);
                    if (!arrayListFilterIpv4.isEmpty()) {
                        // The result is tagged DnsProvider.GOOGLE whichever endpoint answered,
                        // with false as the last argument.
                        return new RaceResult(arrayListFilterIpv4, DnsProvider.GOOGLE, false);
                    }
                }
                // When every endpoint fails or yields no IPv4 address, the result carries o6.t_2.K
                // and a null provider.
                return new RaceResult(o6.t_2.K, null, false);
            }
            default: {
                // A host that cannot be resolved makes getAllByName throw UnknownHostException,
                // which call declares and passes on. IPv6 entries are skipped, so a host with only
                // IPv6 records gives an empty list.
                InetAddress[] allByName = InetAddress.getAllByName(this.host);
                Intrinsics.checkNotNullExpressionValue(allByName, "getAllByName(...)");
                ArrayList arrayList = new ArrayList();
                int length = allByName.length;
                for (int i = 0; i < length; i++) {
                    InetAddress address = allByName[i];
                    Inet4Address inet4Address = address instanceof Inet4Address ? (Inet4Address) address : null;
                    String hostAddress = inet4Address != null ? inet4Address.getHostAddress() : null;
                    if (hostAddress != null) {
                        arrayList.add(hostAddress);
                    }
                }
                return arrayList;
            }
        }
    }
}
