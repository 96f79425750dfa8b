/*
 * Resolves DNS for libbox through whatever network DefaultNetworkMonitor last published, so
 * queries go out over the underlying network. exchange forwards raw query bytes, and lookup
 * resolves a name to newline-joined addresses. Both register a cancellation signal with the
 * context and send the query through DnsResolver, with callbacks on a single daemon thread. Both
 * then block the caller on a latch until DnsAnswerCallback reports. Below API 29, lookup falls
 * back to Network.getAllByName and exchange throws; raw() reports the same boundary.
 */
package app.tunnel2;

import android.net.DnsResolver;
import android.net.Network;
import android.os.Build;
import android.os.CancellationSignal;

import io.nekohasekai.libbox.ExchangeContext;
import io.nekohasekai.libbox.LocalDNSTransport;

import app.actions.CancelAction;

import app.compat.DnsQueries;

import kotlin.jvm.internal.Intrinsics;

import app.collections.CollectionUtils;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LocalDnsTransportImpl implements LocalDNSTransport {
    public static final LocalDnsTransportImpl INSTANCE;
    /**
     * One worker thread runs every DnsResolver callback in turn, apart from the callers blocked in
     * exchange and lookup.
     */
    public static final ExecutorService executor;

    static {
        INSTANCE = new LocalDnsTransportImpl();
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new DaemonThreadFactory());
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        executor = newSingleThreadExecutor;
    }

    @Override
    public final void exchange(ExchangeContext context, byte[] message) throws InterruptedException {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(message, "message");
        // Checked before the network, so on older releases this throws even when a network is set.
        if (Build.VERSION.SDK_INT < 29) {
            throw new IllegalStateException("android: raw DNS exchange requires API 29+");
        }
        Network network = DefaultNetworkMonitor.defaultNetwork;
        if (network == null) {
            throw new IllegalStateException("android: missing default network for local DNS");
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // Lets a cancellation from libbox cancel the pending platform query through the signal.
        context.onCancel(new CancelAction(6, cancellationSignal));
        DnsResolver.Callback dnsAnswerCallback = new DnsAnswerCallback(context, countDownLatch, 0);
        ApiHelpers.rawQueryDns(DnsResolver.getInstance(), network, message, executor, cancellationSignal, dnsAnswerCallback);
        // No timeout: the wait ends only when the callback counts the latch down.
        countDownLatch.await();
    }

    @Override
    public final void lookup(ExchangeContext context, String network, String domain) throws InterruptedException {
        Intrinsics.checkNotNullParameter(context, "ctx");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Network network2 = DefaultNetworkMonitor.defaultNetwork;
        if (network2 == null) {
            throw new IllegalStateException("android: missing default network for local DNS");
        }
        // The network is checked first here, so a missing network throws on every release.
        if (Build.VERSION.SDK_INT < 29) {
            ArrayList arrayList = new ArrayList();
            try {
                InetAddress[] allByName = network2.getAllByName(domain);
                Intrinsics.checkNotNull(allByName);
                for (InetAddress inetAddress : allByName) {
                    String hostAddress = inetAddress.getHostAddress();
                    if (hostAddress != null) {
                        arrayList.add(hostAddress);
                    }
                }
            } catch(final UnknownHostException unused) {
                context.errorCode(3);
                return;
            }
            // An empty answer still reports success, with an empty string.
            context.success(CollectionUtils.joinToString(arrayList, "\n", null, null, null, 62));
            return;
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        context.onCancel(new CancelAction(6, cancellationSignal));
        DnsResolver.Callback dnsAnswerCallback = new DnsAnswerCallback(context, countDownLatch, 1);
        DnsResolver instance = DnsResolver.getInstance();
        Integer familyForSuffix;
        // The last character picks the value: a string such as "udp4" gives 1, "udp6" gives 28,
        // and one ending otherwise, such as "udp", falls through to the plain query.
        if (network.endsWith("4")) {
            familyForSuffix = 1;
        } else if (network.endsWith("6")) {
            familyForSuffix = 28;
        } else {
            familyForSuffix = null;
        }
        if (familyForSuffix != null) {
            DnsQueries.queryFamily(instance, network2, domain, familyForSuffix.intValue(), executor, cancellationSignal, dnsAnswerCallback);
        } else {
            ApiHelpers.queryDns(instance, network2, domain, executor, cancellationSignal, dnsAnswerCallback);
        }
        countDownLatch.await();
    }

    @Override
    public final boolean raw() {
        // True exactly where exchange does not throw its version error.
        return Build.VERSION.SDK_INT >= 29;
    }
}
