package app.tunnel2;

import app.bridge.StateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.result.ResultValue;

/**
 * Suspension frame for StateHolder.awaitDisconnect. The owner field survives suspension.
 */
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
        Object obj2 = this.holder.disconnect(this);
        // The suspended marker passes through unwrapped, and a finished value is wrapped in
        // ResultValue.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new ResultValue(obj2);
    }
}
