// Stand-in for kotlin.collections' SetsKt under its shrunk name: R = setOf(vararg); I = CallbackToFutureAdapter.getFuture
// (the tree's copy app.wire.WireUtil.runCollector).
package a

object a_2 {
    @JvmStatic fun <T> R(elements: Array<out T>): Set<T> = setOf(*elements)

    @JvmStatic fun I(function: eval.EvalFunction): eval.EvalResult = app.wire.WireUtil.runCollector(function)
}
