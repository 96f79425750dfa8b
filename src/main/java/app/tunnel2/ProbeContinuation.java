/*
 * Keeps the state of a suspended SollavelVpnService.selectNode call; invokeSuspend saves the
 * resumed value and re-enters selectNode with this object, passing null as the first argument.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProbeContinuation extends ContinuationImpl {

    public SollavelVpnService vpnService;
    public String L$1;
    public Object result;

    /**
     * Resume point of the suspended call; invokeSuspend sets its sign bit on each resume.
     */
    public int label;
    public final SollavelVpnService service;

    public ProbeContinuation(final SollavelVpnService service_, final ContinuationImpl completion) {
        super(completion);
        this.service = service_;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Flag the state machine as being resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.service.selectNode(null, this);
    }
}
