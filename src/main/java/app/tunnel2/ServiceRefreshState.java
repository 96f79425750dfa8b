/*
 * Carries state for SollavelVpnService.refreshLatencies between calls. l records its argument in
 * result, ORs Integer.MIN_VALUE into labelBits and calls refreshLatencies again with owner, 0,
 * null and this object. The other fields start as null or zero.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;

public final class ServiceRefreshState extends t6.c_2 {
    public Object result;
    public final SollavelVpnService owner;

    public int labelBits;
    public SollavelVpnService service;
    public Object first;
    public Object second;
    public int index;
    public s7.c_2 scope;

    public ServiceRefreshState(SollavelVpnService service, t6.c_2 completion) {
        super(completion);
        this.owner = service;
    }

    @Override
    public final Object l(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return SollavelVpnService.refreshLatencies(this.owner, 0, null, this);
    }
}
