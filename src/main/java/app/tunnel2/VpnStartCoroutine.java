package app.tunnel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;
import app.tunnel.RoutingMode;

import com.sollavel.android.tunnel.SollavelVpnService;

/**
 * Continuation state for SollavelVpnService.startTunnel; its fields carry values across suspensions.
 */
public final class VpnStartCoroutine extends ContinuationImpl {
    public Object savedObject;
    public String firstText;
    public String secondText;
    public RoutingMode routingMode;
    public Mutex reloadGate;
    public long savedValue;
    public final SollavelVpnService service;

    public Object result;
    public int label;

    public VpnStartCoroutine(SollavelVpnService sollavelVpnService, ContinuationImpl continuation) {
        super(continuation);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result and set the label's sign bit before re-entering.
        this.result = obj;
        // The sign bit marks this as a resumption of this frame rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return SollavelVpnService.startTunnel(this.service, null, null, null, 0L, this);
    }
}
