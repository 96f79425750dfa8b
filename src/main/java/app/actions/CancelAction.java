/*
 * Passed to the core so it can abort a DNS query: invoke casts target to CancellationSignal and
 * cancels it, whatever kind holds.
 */
package app.actions;

import android.os.CancellationSignal;

import io.nekohasekai.libbox.Func;

/**
 * Callback handed to the core. kind 6 cancels the CancellationSignal of a pending local DNS
 * query when the core cancels the exchange.
 */
public final class CancelAction implements Func {
    public final int kind;
    public final Object target;

    public CancelAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invoke() {
        ((CancellationSignal) this.target).cancel();
    }
}
