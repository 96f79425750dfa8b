// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl (a compiled suspend function's frame) under this name.
package app.continuations;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
