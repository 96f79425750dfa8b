/*
 * Resumption frame for StateHolder.awaitConnected. invokeSuspend stores the resumed value in
 * result, sets the sign bit of label to flag a resume, and calls awaitConnected again with this
 * object.
 */
package app.tunnel2;

import app.bridge.StateHolder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import n6.Outcome;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendInvokeCoroutine extends ContinuationImpl {
    public final StateHolder holder;
    public StateHolder savedHolder;
    public Object result;
    public int label;

    public SuspendInvokeCoroutine(StateHolder holder, ContinuationImpl continuation) {
        super(continuation);
        this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.holder.awaitConnected(this);
        // A suspension marker passes through unchanged, and any completed value is wrapped in an
        // Outcome.
        if (value != CoroutineSingletons.COROUTINE_SUSPENDED) {
            value = new Outcome(value);
        }
        return value;
    }
}
