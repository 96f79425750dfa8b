/*
 * Suspension frame for StateHolder.connect, whose owner, request and name fields keep that call's
 * state while suspended. A resume re-enters connect and wraps any finished value.
 */
package app.tunnel2;

import app.bridge.StateHolder;

import app.tunnel.RoutingMode;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import n6.Outcome;

public final class QueryContinuation extends ContinuationImpl {
    public final StateHolder holder;
    public int label;
    public Object result;
    public StateHolder owner;
    public RoutingMode request;
    public String name;

    public QueryContinuation(StateHolder stateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.holder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null arguments are placeholders; on resume the state comes from this frame, marked
        // by the sign bit just set in label.
        Object value = this.holder.connect(null, null, this);
        // The suspended marker is returned as is so the caller waits. Any finished value is
        // wrapped in Outcome.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Outcome(value);
    }
}
