/*
 * Resumption frame for SollavelVpnService.startTunnelLocked. invokeSuspend records the resumed
 * value in result and sets the sign bit of label. It then re-enters startTunnelLocked with null
 * and zero arguments and this object as the continuation, and returns that call's result directly.
 */
package app.tunnel2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.tunnel.RoutingMode;

import com.sollavel.android.tunnel.SollavelVpnService;

public final class VpnStopCoroutine extends ContinuationImpl {
    public SollavelVpnService savedService;
    public String firstText;
    public Object savedObject;
    public RoutingMode routingMode;
    public String secondText;
    public String thirdText;
    public SollavelVpnService targetService;
    public long firstValue;
    public long secondValue;
    public final SollavelVpnService service;
    public Object result;
    public int label;

    public VpnStopCoroutine(SollavelVpnService sollavelVpnService, ContinuationImpl continuation) {
        super(continuation);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        TunnelHelper vpnLogTags = SollavelVpnService.ipCodec;
        return this.service.startTunnelLocked(null, null, null, 0L, 0L, this);
    }
}
