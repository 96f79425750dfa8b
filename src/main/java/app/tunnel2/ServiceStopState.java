/*
 * Carries state for the owning service's recoverAbandonedHotSwitch between calls. l saves its
 * argument in result, sets the sign bit of labelBits, and returns whatever
 * owner.recoverAbandonedHotSwitch returns when called with null and this object.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;

public final class ServiceStopState extends t6.c_2 {
    public Object result;
    public final SollavelVpnService owner;

    public int labelBits;
    public SollavelVpnService service;
    public String host;

    public ServiceStopState(SollavelVpnService service, t6.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        TunnelHelper companion = SollavelVpnService.ipCodec;
        return this.owner.recoverAbandonedHotSwitch(null, this);
    }
}
