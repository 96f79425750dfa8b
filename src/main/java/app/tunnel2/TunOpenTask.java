/*
 * Produces the int returned by the service's establishTun for the given TunOptions. Kind 0 runs
 * that call on the main looper, waits at most 20000 ms and rethrows whatever it threw. Kinds 1 and
 * 2 call it directly on the current thread. Any throwable leaves invoke unchanged, checked
 * exceptions included.
 */
package app.tunnel2;

import android.os.Handler;
import android.os.Looper;

import com.sollavel.android.tunnel.SollavelVpnService;

import io.nekohasekai.libbox.TunOptions;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.function.ComposeFunction0;

public final class TunOpenTask implements ComposeFunction0 {
    public final int kind;
    public final SollavelVpnService service;
    public final TunOptions options;

    public TunOpenTask(SollavelVpnService service, TunOptions options, int kind) {
        this.kind = kind;
        this.service = service;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // The posted task uses kind 2, so it calls establishTun directly instead of
                    // posting yet again.
                    TunOpenTask task = new TunOpenTask(this.service, this.options, 2);
                    AtomicInteger result = new AtomicInteger(-1);
                    AtomicReference err = new AtomicReference(null);
                    CountDownLatch done = new CountDownLatch(1);
                    // CallbackRunnable case 0 fills result or err and always counts down done.
                    new Handler(Looper.getMainLooper()).post(new CallbackRunnable(result, task, err, done, 0));
                    // On timeout the posted call is not cancelled and may still run later. A
                    // stored exception is rethrown as is; otherwise the stored int is returned.
                    if (done.await(20000L, TimeUnit.MILLISECONDS)) {
                        Exception thrown = (Exception) err.get();
                        if (thrown != null) {
                            throw thrown;
                        }
                        return Integer.valueOf(result.get());
                    }
                    throw new IllegalStateException("openTun timed out after 20000ms");
                case 1:
                    return Integer.valueOf(this.service.establishTun(this.options));
                default:
                    return Integer.valueOf(this.service.establishTun(this.options));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
