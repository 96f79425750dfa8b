/*
 * invokeSuspend resumes SollavelVpnService.stopTunnel. It stores the incoming value in result,
 * sets the sign bit of label and calls stopTunnel again with this object as its continuation.
 * Whatever stopTunnel returns, a suspension marker included, is passed straight back.
 */
package app.tunnel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

import com.sollavel.android.tunnel.SollavelVpnService;

/**
 * Continuation state for SollavelVpnService.stopTunnel.
 */
public final class VpnCloseCoroutine extends ContinuationImpl {
    public SollavelVpnService savedService;
    public Mutex reloadGate;
    public Object result;
    public final SollavelVpnService service;
    public int label;

    public VpnCloseCoroutine(SollavelVpnService sollavelVpnService, ContinuationImpl continuation) {
        super(continuation);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SollavelVpnService.stopTunnel(this.service, this);
    }
}
