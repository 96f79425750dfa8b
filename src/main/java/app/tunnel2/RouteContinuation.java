/*
 * Keeps the state of a suspended SollavelVpnService.startTunnelCore call in slots for objects,
 * strings, three booleans and a long. invokeSuspend stores the resumed value, then re-enters
 * startTunnelCore with this object as the last argument.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RouteContinuation extends ContinuationImpl {

    public Object L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public boolean Z$0;
    public boolean Z$1;
    public boolean Z$2;
    public long J$0;
    public Object result;
    public int label;
    public final SollavelVpnService service;

    public RouteContinuation(final SollavelVpnService service_, final ContinuationImpl completion) {
        super(completion);
        this.service = service_;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Flag the state machine as being resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Every argument except this continuation is null, false or 0.
        return this.service.startTunnelCore(null, null, null, null, false, false, 0L, false, false, null, this);
    }
}
