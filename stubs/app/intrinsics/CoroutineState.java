// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under this name: COROUTINE_SUSPENDED.
package app.intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CoroutineState {
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
}
