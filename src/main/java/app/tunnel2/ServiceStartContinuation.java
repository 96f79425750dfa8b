package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for SollavelVpnService.awaitTunnelReady. Its fields keep that call's state across
 * suspension.
 */
public final class ServiceStartContinuation extends ContinuationImpl {
    public long offset;
    public final SollavelVpnService service;
    /**
     * Resume point inside awaitTunnelReady; its sign bit is set on every resume below.
     */
    public int label;
    public SollavelVpnService serviceRef;
    /**
     * Value or failure delivered on the latest resume.
     */
    public Object result;

    public ServiceStartContinuation(SollavelVpnService sollavelVpnService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TunnelHelper tunnelHelper = SollavelVpnService.ipCodec;
        // The 0L argument is a placeholder; the resumed call takes its state from this frame.
        return this.service.awaitTunnelReady(0L, this);
    }
}
