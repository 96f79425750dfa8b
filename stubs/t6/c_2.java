// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its shrunk name: l = invokeSuspend.
package t6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }

    public abstract Object l(Object result);

    /**
     * invokeSuspend is final here, unlike ContinuationImpl, where it is abstract; subclasses
     * implement l instead.
     */
    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }
}
