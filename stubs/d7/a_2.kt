// Stand-in for shrunk Kotlin helpers that the shrinker merged into one class:
// q = ResultKt.createFailure (the tree's n6.Failure), a0 = throwOnFailure, P = CoroutineContext.plus.
package d7

import kotlin.coroutines.CoroutineContext

object a_2 {
    @JvmStatic fun q(exception: Throwable): Any = n6.Failure(exception)
    @JvmStatic fun a0(value: Any?) { if (value is n6.Failure) throw value.exception }
    @JvmStatic fun P(left: CoroutineContext, right: CoroutineContext): r6.i_2 = r6.i_2.of(left + right)
}
