// Stand-in base for kotlin.coroutines.jvm.internal.SuspendLambda (internal to Kotlin code, public to Java), so that
// the Kotlin stand-in t6.i_2 can extend it.
package t6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendLambdaBase extends SuspendLambda {
    @SuppressWarnings("unchecked")
    public SuspendLambdaBase(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }
}
