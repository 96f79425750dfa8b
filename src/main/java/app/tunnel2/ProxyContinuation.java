/*
 * Suspension frame for StateHolder.awaitStopped; on resume it stores the result, sets the sign bit
 * of label to mark the resumption and re-enters awaitStopped with itself.
 */
package app.tunnel2;

import app.bridge.StateHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProxyContinuation extends ContinuationImpl {
    public final StateHolder owner;
    public int label;
    public Object result;

    public ProxyContinuation(StateHolder stateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = stateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitStopped(this);
    }
}
