package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension frame for SollavelVpnService.awaitSelectedNode. The name and service fields survive
 * suspension.
 */
public final class ServiceLookupContinuation extends ContinuationImpl {
    public long offset;
    public final SollavelVpnService service;
    /**
     * Resume point inside awaitSelectedNode; its sign bit is set on every resume below.
     */
    public int label;
    public SollavelVpnService serviceRef;
    public String name;
    /**
     * Value or failure delivered on the latest resume.
     */
    public Object result;

    public ServiceLookupContinuation(SollavelVpnService sollavelVpnService, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        TunnelHelper tunnelHelper = SollavelVpnService.ipCodec;
        // The null and 0L arguments are placeholders; the resumed call takes its state from this
        // frame.
        return this.service.awaitSelectedNode(null, 0L, this);
    }
}
