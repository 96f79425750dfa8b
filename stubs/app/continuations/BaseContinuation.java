// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under this name (a suspend function's frame; invokeSuspend).
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
