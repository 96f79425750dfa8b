/*
 * Carries state for SollavelVpnService.hotSwitchTunnel between calls. l stores its argument in
 * result, sets the top bit of labelBits without touching the lower bits, and calls hotSwitchTunnel
 * again with ownerService, three nulls, 0L and this object.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;

import java.io.Serializable;

public final class ServiceBootState extends t6.c_2 {
    public Object result;
    public final SollavelVpnService ownerService;
    public int labelBits;
    public String host;
    public String name;
    public long timeoutMs;
    /**
     * Only ownerService is set by the constructor; owner, service and the remaining fields start
     * as null or zero.
     */
    public SollavelVpnService owner;
    public SollavelVpnService service;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Serializable extra;
    public ServiceBootState(SollavelVpnService service, t6.c_2 completion) {
        super(completion);
        this.ownerService = service;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SollavelVpnService.hotSwitchTunnel(this.ownerService, null, null, null, 0L, this);
    }
}
