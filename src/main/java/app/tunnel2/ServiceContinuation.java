/*
 * Keeps the state of a suspended SollavelVpnService.rescueNodeRoutes call across six slots, one of
 * them typed a_2. invokeSuspend stores the resumed value and re-enters rescueNodeRoutes with a
 * null first argument and this continuation.
 */
package app.tunnel2;

import com.sollavel.android.tunnel.SollavelVpnService;
import s7.a_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public a_2 L$2;
    public Object L$3;
    public String L$4;
    public Object L$5;
    public Object result;
    /**
     * Resume point; invokeSuspend sets its sign bit before each re-entry.
     */
    public int label;
    public final SollavelVpnService service;

    public ServiceContinuation(final SollavelVpnService sollavelVpnService, final ContinuationImpl completion) {
        super(completion);
        this.service = sollavelVpnService;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Flag the state machine as being resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.service.rescueNodeRoutes(null, this);
    }
}
