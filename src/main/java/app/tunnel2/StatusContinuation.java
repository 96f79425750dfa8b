/*
 * Suspension frame for StateHolder.disconnect. A resume stores the delivered value, sets the sign
 * bit of label as the resumption mark, and re-enters disconnect with this frame, whose owner field
 * keeps the call's state.
 */
package app.tunnel2;

import app.bridge.StateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import n6.Outcome;

public final class StatusContinuation extends ContinuationImpl {
    public final StateHolder holder;
    public int label;
    public Object result;
    public StateHolder owner;

    public StatusContinuation(StateHolder stateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.holder = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.holder.disconnect(this);
        // The suspended marker passes through unwrapped, and a finished value is wrapped in
        // Outcome.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new Outcome(value);
    }
}
