/*
 * Wraps DnsResolver.query for one record type at a time. The answer or error reaches callback on
 * executor, and cancelling the signal abandons the query.
 */
package app.compat;

import android.net.DnsResolver;
import android.net.Network;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

/** API-29 DnsResolver helpers; a sibling of app.tunnel2.ApiHelpers. */
public abstract class DnsQueries {
    /**
     * Queries one record type (1 = A, 28 = AAAA). Flag 1 is DnsResolver.FLAG_NO_RETRY, as in
     * ApiHelpers.queryDns.
     */
    public static void queryFamily(DnsResolver receiver, Network network, String domain, int nsType, Executor executor, CancellationSignal cancellationSignal, DnsResolver.Callback callback) {
        receiver.query(network, domain, nsType, 1, executor, cancellationSignal, callback);
    }
}
