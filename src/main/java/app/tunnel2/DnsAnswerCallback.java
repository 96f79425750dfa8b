/*
 * Passes a DnsResolver result on to a libbox ExchangeContext, then releases the thread waiting on
 * the latch. Kind 0 expects raw answer bytes, and any other kind expects a collection of
 * addresses, which is joined into newline-separated text. Every answer and error path counts the
 * latch down exactly once, and LocalDnsTransportImpl waits on it without a timeout.
 */
package app.tunnel2;

import android.net.DnsResolver;
import android.system.ErrnoException;

import io.nekohasekai.libbox.ExchangeContext;

import kotlin.jvm.internal.Intrinsics;

import app.collections.CollectionUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.CountDownLatch;

public final class DnsAnswerCallback implements DnsResolver.Callback {
    public final int kind;
    public final ExchangeContext context;
    public final CountDownLatch latch;

    public DnsAnswerCallback(ExchangeContext exchangeContext, CountDownLatch countDownLatch, int arg) {
        this.kind = arg;
        this.context = exchangeContext;
        this.latch = countDownLatch;
    }

    public final void onAnswer(Object output, int i) {
        switch (this.kind) {
            case 0:
                byte[] answer = (byte[]) output;
                Intrinsics.checkNotNullParameter(answer, "answer");
                // An rcode of 0 counts as success; any other rcode is handed to the context
                // unchanged.
                if (i == 0) {
                    this.context.rawSuccess(answer);
                } else {
                    this.context.errorCode(i);
                }
                this.latch.countDown();
                return;
            default:
                Collection<InetAddress> answer2 = (Collection) output;
                Intrinsics.checkNotNullParameter(answer2, "answer");
                if (i == 0) {
                    ArrayList arrayList = new ArrayList();
                    for (InetAddress inetAddress : answer2) {
                        String hostAddress = inetAddress.getHostAddress();
                        // Addresses with no textual form are skipped.
                        if (hostAddress != null) {
                            arrayList.add(hostAddress);
                        }
                    }
                    this.context.success(CollectionUtils.joinToString(arrayList, "\n", null, null, null, 62));
                } else {
                    this.context.errorCode(i);
                }
                this.latch.countDown();
                return;
        }
    }

    public final void onError(DnsResolver.DnsException dnsException) {
        Throwable cause;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dnsException, "error");
                cause = dnsException.getCause();
                // Both kinds handle errors the same way: an errno cause is passed on as is, and
                // any other cause becomes the fixed code 3.
                if (cause instanceof ErrnoException) {
                    this.context.errnoCode(((ErrnoException) cause).errno);
                    this.latch.countDown();
                    return;
                } else {
                    this.context.errorCode(3);
                    this.latch.countDown();
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(dnsException, "error");
                cause = dnsException.getCause();
                if (cause instanceof ErrnoException) {
                    this.context.errnoCode(((ErrnoException) cause).errno);
                    this.latch.countDown();
                    return;
                } else {
                    this.context.errorCode(3);
                    this.latch.countDown();
                    return;
                }
        }
    }
}
