// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name: h = create, l = invokeSuspend
// (handed the raw result: the value, or n6.Failure), i = getContext (as the shrunk context type).
package t6

import kotlin.coroutines.Continuation

abstract class i_2(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion) {
    abstract fun h(value: Any?, completion: Continuation<*>): Continuation<*>

    abstract fun l(result: Any?): Any?

    fun i(): r6.i_2 = r6.i_2.of(context)

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = h(value, completion) as Continuation<Unit>

    override fun invokeSuspend(result: Result<Any?>): Any? = l(result.fold({ it }, { d7.a_2.createFailure(it) }))
}
